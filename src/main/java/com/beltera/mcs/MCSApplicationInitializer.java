package com.beltera.mcs;

/**
 * The old name of {@link AppInitializer}; only the exception its catch clauses name is kept here.
 */
public class MCSApplicationInitializer {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
