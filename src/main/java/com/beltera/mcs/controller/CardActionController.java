/*
 * Sends card requests through the dispatcher and turns the results into ServiceCallbacks calls.
 * sendRequest picks dispatcher calls by exact request code and then sets the state machine to 1.
 * onAbort, onFailure and onResponse each report a looked-up message through onError2, and only
 * onResponse also forwards the response map through onData.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class CardActionController extends RequestController {

    public CardActionController(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringDecoder.decode("", 146));
    }

    @Override
    public void onAbort() {
        // Integer.parseInt("0") is zero, so the lookup index is always 6.
        callbacks.onError2(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 6, ""));
    }

    @Override
    public void sendRequest(String requestCode, Map<String, Object> stateParams) {
        // These are separate ifs, not else-ifs, so every code that matches fires its own dispatch.
        // Matching is case-sensitive.
        if (requestCode.equals(StringLookup.lookup(123, ""))) {
            dispatcher.sendActivityError(requestName(), activity, this, stateParams);
        }
        if (requestCode.equals(StringLookup.lookup(-82, ""))) {
            dispatcher.dispatchSixth(requestName(), activity, this, stateParams);
        }
        if (requestCode.equals(StringLookup.lookup(10, ""))) {
            dispatcher.sendWithCodeActivity(requestName(), activity, this, stateParams);
        }
        // Reached after all three checks, whether or not any of them matched.
        stateMachine.setState((short) 1);
    }

    @Override
    public void onFailure(String msg) {
        // Integer division makes the decode index 678 / 185 = 3.
        callbacks.onError2(StringDecoder.decode("", 678 / 185));
    }

    @Override
    public void onResponse(Map<String, Object> resp) {
        logger.d(StringLookup.lookup(1, ""), StringLookup.lookup(4, "") + resp);
        // The index works out to 55 * 17 = 935, because Integer.parseInt("0") is zero. onError2 is
        // called before onData, so callers receive it first.
        callbacks.onError2(StringLookup.lookup(55 * (Integer.parseInt("0") != 0 ? 0 : 17), ""));
        callbacks.onData(resp);
    }
}
