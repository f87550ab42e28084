package com.beltera.mcs.views.transaction;

/**
 * Unchecked, with no message or cause; TransactionDetailsFragment catches and discards it.
 */
public class TransactionDetailsFragment$NullPointerException extends RuntimeException {}
