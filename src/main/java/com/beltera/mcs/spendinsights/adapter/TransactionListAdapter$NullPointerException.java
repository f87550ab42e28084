/*
 * An unchecked exception with no members, thrown without a message.
 */
package com.beltera.mcs.spendinsights.adapter;

public class TransactionListAdapter$NullPointerException extends RuntimeException {
}
