/*
 * Routes payoff requests, plus common data and history, to the dispatcher through one
 * case-insensitive else-if chain, then sets the state to 1. Responses are logged, passed to onData
 * and followed by onError2(null). Errors become onCancel followed by onError2(null), and the code
 * and message are not passed on.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class RequestDispatchController extends RequestController {
    public RequestDispatchController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringDecoder.decode("", 6));
    }

    @Override
    public void sendRequest(String source, Map<String, Object> params) {
        if (source.equalsIgnoreCase(StringDecoder.decode("", 16))) {
            this.dispatcher.requestCommonData(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 99))) {
            this.dispatcher.requestPayoffQuote(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", -100))) {
            this.dispatcher.requestHistory(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 178))) {
            this.dispatcher.submitPayoff(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 52))) {
            this.dispatcher.requestPayoffStatus(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 4))) {
            this.dispatcher.requestPayoffAccounts(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 4))) {
            // same key as the branch above, so never reached
            this.dispatcher.requestPayoffOption(requestName(), StringDecoder.decode("", 5), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 159))) {
            // The option and schedule calls take an extra decoded string as their second argument,
            // placed before the activity.
            this.dispatcher.requestPayoffOption(requestName(), StringDecoder.decode("", 136), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            this.dispatcher.requestPayoffSchedule(requestName(), StringDecoder.decode("", 4), activity, this, params);
        }
        stateMachine.setState((short) 1);
    }

    @Override
    public void onResponse(Map<String, Object> map) {
        // The map is appended to a decoded prefix and logged through logger.d before any callback
        // runs, so the log holds the response even if a callback throws.
        logger.d(StringDecoder.decode("", 495), new StringBuilder()
                .append(StringDecoder.decode("", 5)).append(map).toString());
        callbacks.onData(map);
        callbacks.onError2(null);
    }

    @Override
    public void onError(int code, String error) {
        // The code and error arguments are unused. A PaymentPayoffController$NullPointerException
        // thrown by either callback is swallowed, and if onCancel throws it, onError2 is skipped.
        try {
            callbacks.onCancel();
            callbacks.onError2(null);
        } catch (PaymentPayoffController$NullPointerException ignored) {
        }
    }
}
