/*
 * Dispatches transaction requests by exact code and adds an onError2(null) notification after the
 * standard response handling. sendRequest checks three codes independently and then sets the state
 * machine to 1. onResponse first runs RequestController's handling, then signals onError2(null),
 * so both happen on every response that does not throw.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class TransactionActionController extends RequestController {

    public TransactionActionController(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringLookup.lookup(65, ""));
    }

    @Override
    public void sendRequest(String requestCode, Map<String, Object> stateParams) {
        try {
            if (requestCode.equals(StringLookup.lookup(759, ""))) {
                // Independent ifs: any matching code dispatches, and a code matching none
                // dispatches nothing.
                dispatcher.dispatchFifth(requestName(), activity, this, stateParams);
            }
            if (requestCode.equals(StringLookup.lookup(33, ""))) {
                dispatcher.dispatchThird(requestName(), activity, this, stateParams);
            }
            if (requestCode.equals(StringLookup.lookup(1845, ""))) {
                dispatcher.sendPrimaryRequestWithContext(requestName(), activity, this, stateParams);
            }
            // The state is set even when no code matched, and skipped only when the caught
            // exception is thrown.
            stateMachine.setState((short) 1);
        } catch (TransactionDetailsViewController$Exception e) {
            // no-op
        }
    }

    @Override
    public void onResponse(Map<String, Object> resp) {
        try {
            // The superclass handling runs first. If it throws the caught exception, onError2 is
            // not called.
            super.onResponse(resp);
            callbacks.onError2(null);
        } catch (TransactionDetailsViewController$Exception e) {
            // no-op
        }
    }
}
