package com.beltera.mcs.utils;

/** Old name of {@link SavedItemsStore}; only the exception that catch clauses name is kept. */
public class SystemConfig {

    public static class Exception extends RuntimeException {
    }
}
