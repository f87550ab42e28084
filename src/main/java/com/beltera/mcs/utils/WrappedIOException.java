package com.beltera.mcs.utils;

import java.io.IOException;

/** An IOException carrying the failure that caused it. */
public class WrappedIOException extends IOException {

    public WrappedIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public static WrappedIOException wrap(String message, Throwable cause) {
        return new WrappedIOException(message, cause);
    }
}
