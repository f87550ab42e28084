package com.beltera.mcs.sdk.exception;

/**
 * Thrown when a configuration given to the SDK is incomplete or invalid.
 */
public class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }

    public static ValidationException create(String message) {
        return new ValidationException(message);
    }
}
