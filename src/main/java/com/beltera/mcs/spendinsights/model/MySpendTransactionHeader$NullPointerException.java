/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.beltera.mcs.spendinsights.model;

public class MySpendTransactionHeader$NullPointerException extends RuntimeException {

}
