/*
 * Unchecked exception type carrying no message or data of its own.
 */
package com.beltera.mcs.model;

public class CardSummaryException extends RuntimeException {
}
