/*
 * Sends profile requests through the dispatcher using exact-match codes, with a fallback dispatch
 * for any code that matches none of them. Every call to sendRequest therefore dispatches exactly
 * once and then sets the state machine to 1. Failures are reported as onError2(null), while
 * responses are left to the RequestController handling.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class ProfileActionController extends RequestController {

    public ProfileActionController(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringDecoder.decode("", 67));
    }

    @Override
    public void sendRequest(String requestCode, Map<String, Object> stateParams) {
        // requestCode must be non-null, because equals is called on it. Comparison is
        // case-sensitive.
        if (requestCode.equals(StringDecoder.decode("", 4))) {
            dispatcher.sendContextReport(requestName(), activity, this, stateParams);
        } else if (requestCode.equals(StringDecoder.decode("", 11))) {
            dispatcher.sendWithCodeContext(requestName(), activity, this, stateParams);
        } else if (requestCode.equals(StringDecoder.decode("", 102))) {
            dispatcher.sendPrimaryRequestWithContext(requestName(), activity, this, stateParams);
        } else if (requestCode.equals(StringDecoder.decode("", 21))) {
            dispatcher.submitWithCountFromActivity(requestName(), activity, this, stateParams);
        } else {
            // Any code that matches none of the four branches falls through to this dispatch, so
            // nothing is dropped.
            dispatcher.sendActivityAlert2(requestName(), activity, this, stateParams);
        }
        stateMachine.setState((short) 1);
    }

    @Override
    public void onFailure(String msg) {
        try {
            // An exception of the caught type from the callback is swallowed, so the failure
            // report can be lost.
            callbacks.onError2(null);
        } catch (LocationAlertController$NullPointerException e) {
            // no-op
        }
    }
}
