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
        if(!(transactionDetailActivity.controller instanceof CardActionController)) {
            transactionDetailActivity.controller = new CardActionController(transactionDetailActivity, transactionDetailActivity);
            transactionDetailActivity.controller.initialize();
        }
        int index;
        index = TransactionDetailActivity.access$1100(transactionDetailActivity, TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId(), transactionDetailActivity.transactionList);

        if(index > transactionDetailActivity.transactionList.size()) {
            return;
        }

        Map<String, Object> transactionData = new HashMap<>();
        transactionData.put(StringDecoder.a("", 187), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
        transactionData.put(StringDecoder.a("", 1947), ((OndotTransaction) transactionDetailActivity.transactionList.get(index)).getTransDate());
        transactionData.put(StringDecoder.a("", -29), ((OndotTransaction) transactionDetailActivity.transactionList.get(index)).gettransAmount());

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put(StringDecoder.a("", 5), transactionData);
        requestBody.put(StringDecoder.a("", -101), StringDecoder.a("", 4));

        transactionDetailActivity.controller.sendRequest(StringDecoder.a("", 30), requestBody);
    }
}
