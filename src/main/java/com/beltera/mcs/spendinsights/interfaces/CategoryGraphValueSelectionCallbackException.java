package com.beltera.mcs.spendinsights.interfaces;

/**
 * A dummy Exception class for CategoryGraphValueSelectionCallback
 */
public class CategoryGraphValueSelectionCallbackException extends RuntimeException {

    /**
     * Constructor of CategoryGraphValueSelectionCallbackException
     */
    public CategoryGraphValueSelectionCallbackException() {
        // Unchecked, so it can be thrown without a throws clause; carries no message.
        super();
    }
}
