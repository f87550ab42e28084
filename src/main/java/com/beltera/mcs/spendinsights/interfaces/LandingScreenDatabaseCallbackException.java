/*
 * Unchecked exception with no message or cause; its type alone distinguishes it.
 */
package com.beltera.mcs.spendinsights.interfaces;

public class LandingScreenDatabaseCallbackException extends RuntimeException {

    public LandingScreenDatabaseCallbackException() {
        super();
    }
}
