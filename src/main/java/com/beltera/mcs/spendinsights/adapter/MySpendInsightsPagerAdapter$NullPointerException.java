/*
 * An unchecked exception with only the implicit default constructor.
 */
package com.beltera.mcs.spendinsights.adapter;

public class MySpendInsightsPagerAdapter$NullPointerException extends RuntimeException {
}
