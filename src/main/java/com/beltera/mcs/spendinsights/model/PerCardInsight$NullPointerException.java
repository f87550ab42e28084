/*
 * Unchecked exception type declaring no members beyond those of RuntimeException.
 */
package com.beltera.mcs.spendinsights.model;

public class PerCardInsight$NullPointerException extends RuntimeException {

}
