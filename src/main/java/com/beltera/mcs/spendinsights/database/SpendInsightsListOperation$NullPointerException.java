/*
 * An unchecked exception with no fields, constructors or message.
 */
package com.beltera.mcs.spendinsights.database;

public class SpendInsightsListOperation$NullPointerException extends RuntimeException {
}
