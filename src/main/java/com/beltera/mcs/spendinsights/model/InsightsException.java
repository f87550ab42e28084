/*
 * Unchecked exception whose only constructor passes no message or cause.
 */
package com.beltera.mcs.spendinsights.model;

public class InsightsException extends RuntimeException {

    public InsightsException() {
        super();
    }
}
