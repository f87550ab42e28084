/*
 * Routes receipt actions and transaction-detail requests to the dispatcher. sendRequest matches
 * the source key against five decoded strings and forwards four values to the matching dispatcher
 * method: the request name, the activity, this controller as the response callback, and the
 * params. The state machine is then set to 1, including when no key matches, except after the send
 * branch, which returns first.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class ActionRoutingController extends RequestController {
    public ActionRoutingController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringDecoder.decode("", 3));
    }

    @Override
    public void sendRequest(String source, Map<String, Object> params) {
        try {
            // Comparisons are case-sensitive, and source must be non-null because equals is called
            // on it.
            if (source.equals(StringLookup.decode(235, ""))) {
                this.dispatcher.requestReceipt(requestName(), activity, this, params);
            } else if (source.equals(StringLookup.decode(104, ""))) {
                this.dispatcher.sendReceipt(requestName(), activity, this, params);
                // this action returns without updating the status
                return;
            } else if (source.equals(StringLookup.decode(6, ""))) {
                this.dispatcher.updateReceipt(requestName(), activity, this, params);
            } else if (source.equals(StringLookup.decode(885, ""))) {
                this.dispatcher.removeReceipt(requestName(), activity, this, params);
            } else if (source.equals(StringLookup.decode(177, ""))) {
                this.dispatcher.requestTransactionDetails(requestName(), activity, this, params);
            }
            stateMachine.setState((short) 1);
        } catch (TransactionReceiptOperationController$Exception ignored) {
        }
    }
}
