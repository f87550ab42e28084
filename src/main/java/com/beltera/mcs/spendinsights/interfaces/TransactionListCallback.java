/*
 * Delivers a list of OndotTransaction together with an error code and message in one call.
 */
package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.model.OndotTransaction;

import java.util.List;

public interface TransactionListCallback {

    void onTransactionsLoaded(List<OndotTransaction> ondotTransactions, int errCode, String errMsg);
}
