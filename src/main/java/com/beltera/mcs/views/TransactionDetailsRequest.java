/*
 * Builds and sends a detail request for the currently selected transaction when the listener
 * starts. It first makes sure the activity holds an initialized CardActionController. It then
 * finds the current transaction id in the activity's list and packs the id, date and amount into a
 * nested map sent through that controller.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.controller.CardActionController;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;

import java.util.HashMap;
import java.util.Map;

class TransactionDetailsRequest extends EmptyListenerAdapter {
    final TransactionDetailActivity  transactionDetailActivity;

    TransactionDetailsRequest(TransactionDetailActivity transactionDetailActivity) {
        this.transactionDetailActivity = transactionDetailActivity;
    }

    @Override
    public void onStart() {
        // A new controller is created and initialized only when the current one is not a
        // CardActionController, so later starts reuse it.
        if(!(transactionDetailActivity.controller instanceof CardActionController)) {
            transactionDetailActivity.controller = new CardActionController(transactionDetailActivity, transactionDetailActivity);
            transactionDetailActivity.controller.init();
        }
        int index;
        index = transactionDetailActivity.indexOfTransaction(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId(), transactionDetailActivity.transactions);

        // An index at or past the list size stops here and no request is sent.
        if(index >= transactionDetailActivity.transactions.size()) {
            return;
        }

        // The inner map holds the transaction fields and sits under one key of the outer body,
        // which also carries a fixed second entry.
        Map<String, Object> transactionData = new HashMap<>();
        transactionData.put(StringDecoder.a("", 187), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
        transactionData.put(StringDecoder.a("", 1947), ((OndotTransaction) transactionDetailActivity.transactions.get(index)).getTransDate());
        transactionData.put(StringDecoder.a("", -29), ((OndotTransaction) transactionDetailActivity.transactions.get(index)).gettransAmount());

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put(StringDecoder.a("", 5), transactionData);
        requestBody.put(StringDecoder.a("", -101), StringDecoder.a("", 4));

        // The request is sent through whichever CardActionController the activity holds at this
        // point.
        transactionDetailActivity.controller.sendRequest(StringDecoder.a("", 30), requestBody);
    }
}
