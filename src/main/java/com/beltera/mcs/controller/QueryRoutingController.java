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
        try {
            callbacks.onResult(null);
        } catch (TransactionViewController$ParseException ignored) {
        }
    }

    @Override
    public void dispatch(String source, Map<String, Object> params) {
        if (source.equalsIgnoreCase(StringDecoder.decode("", 1749))) {
            this.dispatcher.requestTransactions(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 16))) {
            this.dispatcher.requestTransactionDetails(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 65))) {
            this.dispatcher.requestTransactionSummary(getControllerName(), activity, this, params);
        }
        statusTracker.setStatus((short) 1);
    }
}
