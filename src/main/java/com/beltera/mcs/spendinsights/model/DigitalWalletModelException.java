/*
 * Unchecked exception with a no-argument constructor, so it holds no message or cause.
 */
package com.beltera.mcs.spendinsights.model;

public class DigitalWalletModelException extends RuntimeException{

    public DigitalWalletModelException() {
        super();
    }
}
