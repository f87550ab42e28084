package com.beltera.mcs.spendinsights.interfaces;

/**
 * A dummy Exception class for CentroidLoaderCallback
 */
public class CentroidLoaderCallbackException extends RuntimeException {

    /**
     * Constructor of CentroidLoaderCallbackException
     */
    public CentroidLoaderCallbackException() {
        // Unchecked, so it can be thrown without a throws clause; carries no message.
        super();
    }
}
