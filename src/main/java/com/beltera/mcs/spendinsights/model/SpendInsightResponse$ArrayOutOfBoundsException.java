/*
 * Another unchecked exception subclass with an empty body, extending RuntimeException.
 */
package com.beltera.mcs.spendinsights.model;

public class SpendInsightResponse$ArrayOutOfBoundsException extends RuntimeException {

}
