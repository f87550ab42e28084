package com.beltera.mcs.spendinsights.interfaces;

/**
 * A dummy Exception class for TransactionDetailLoaderCallback
 */
public class TransactionDetailLoaderCallbackException extends RuntimeException {

    /**
     * Constructor of TransactionDetailLoaderCallbackException
     */
    public TransactionDetailLoaderCallbackException() {
        // Unchecked, so it can be thrown without a throws clause; carries no message.
        super();
    }
}
