/*
 * Dispatches transaction-related requests by case-insensitive code and handles errors through
 * ServiceCallbacks. An error cancels first and then reports onError2(null), while a failure calls
 * no callback at all. Both checks in sendRequest run independently, and the state machine is set
 * to 1 afterwards unless the caught exception interrupts it.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class OfwActionController extends RequestController {

    public OfwActionController(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringDecoder.decode("", 91));
    }

    @Override
    public void sendRequest(String requestCode, Map<String, Object> stateParams) {
        try {
            if (requestCode.equalsIgnoreCase(StringDecoder.decode("", 54))) {
                dispatcher.reportActivityTrack(requestName(), activity, this, stateParams);
            }
            if (requestCode.equalsIgnoreCase(StringDecoder.decode("", 174))) {
                dispatcher.dispatchSixth(requestName(), activity, this, stateParams);
            }
            // Unmatched codes still reach this line.
            stateMachine.setState((short) 1);
        } catch (OfwTransactionViewController$NullPointerException e) {
            // no-op
        }
    }

    @Override
    public void onError(int code, String msg) {
        try {
            // onCancel comes before onError2, so listeners see the cancellation first. If onCancel
            // throws the caught exception, onError2 is skipped.
            callbacks.onCancel();
            callbacks.onError2(null);
        } catch (OfwTransactionViewController$NullPointerException e) {
            // no-op
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
