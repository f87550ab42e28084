/*
 * Only encloses a nested unchecked exception that declares no members.
 */
package com.beltera.mcs.spendinsights.database;

public class SpendInsightRetrieveOperation {
    public static class IOException extends RuntimeException {
    }
}
