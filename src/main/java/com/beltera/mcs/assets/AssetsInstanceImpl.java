package com.beltera.mcs.assets;

/** Old name of a helper; only the exception that catch clauses name is kept. */
public class AssetsInstanceImpl {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
