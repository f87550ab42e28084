/*
 * Unchecked exception with a bare constructor, carrying no message or cause.
 */
package com.beltera.mcs.spendinsights.model;

public class MonthlyInsightException extends RuntimeException {

    public MonthlyInsightException() {
        super();
    }
}
