/*
 * Routes transaction list, detail and summary queries to the dispatcher through a case-insensitive
 * else-if chain. It sets the state to 1 after each call, whether or not a key matched.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class QueryRoutingController extends RequestController {
    public QueryRoutingController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringDecoder.decode("", 33));
    }

    @Override
    public void release() {
        // Does not call super.release; it only reports null data to the callbacks and ignores a
        // TransactionViewController$ParseException.
        try {
            callbacks.onData(null);
        } catch (TransactionViewController$ParseException ignored) {
        }
    }

    @Override
    public void sendRequest(String source, Map<String, Object> params) {
        // At most one branch runs per call.
        if (source.equalsIgnoreCase(StringDecoder.decode("", 1749))) {
            this.dispatcher.requestTransactions(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 16))) {
            this.dispatcher.requestTransactionDetails(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 65))) {
            this.dispatcher.requestTransactionSummary(requestName(), activity, this, params);
        }
        stateMachine.setState((short) 1);
    }
}
