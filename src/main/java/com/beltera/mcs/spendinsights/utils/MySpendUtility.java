/*
 * Only encloses a nested unchecked exception that has no members.
 */
package com.beltera.mcs.spendinsights.utils;

public class MySpendUtility {
    public static class NullPointerException extends RuntimeException {
    }
}
