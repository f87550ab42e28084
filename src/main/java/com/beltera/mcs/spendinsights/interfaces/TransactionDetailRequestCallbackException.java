package com.beltera.mcs.spendinsights.interfaces;

/**
 * A dummy Exception class for TransactionDetailRequestCallback
 */
public class TransactionDetailRequestCallbackException extends RuntimeException {

    /**
     * Constructor of TransactionDetailRequestCallbackException
     */
    public TransactionDetailRequestCallbackException() {
        // Unchecked, so it can be thrown without a throws clause; carries no message.
        super();
    }
}
