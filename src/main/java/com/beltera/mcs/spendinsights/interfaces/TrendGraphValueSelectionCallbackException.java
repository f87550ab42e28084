/*
 * Unchecked exception with an empty constructor, so it carries neither message nor cause.
 */
package com.beltera.mcs.spendinsights.interfaces;

public class TrendGraphValueSelectionCallbackException extends RuntimeException {

    public TrendGraphValueSelectionCallbackException() {
        super();
    }
}
