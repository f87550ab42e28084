package com.beltera.mcs.spendinsights.interfaces;

/**
 * A dummy Exception class for ClusterListener
 */
public class ClusterListenerException extends RuntimeException {

    /**
     * Constructor of ClusterListenerException
     */
    public ClusterListenerException() {
        // Unchecked, so it can be thrown without a throws clause; carries no message.
        super();
    }
}
