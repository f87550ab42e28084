package com.beltera.mcs.views;

/**
 * Overseas-worker transactions opened from a message: the transaction list.
 */
public class OFWTransactionActivity extends TransactionActivity {
}
