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
    public void dispatch(String source, Map<String, Object> params) {
        if (source.equalsIgnoreCase(StringDecoder.decode("", 16))) {
            this.dispatcher.requestCommonData(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 99))) {
            this.dispatcher.requestPayoffQuote(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", -100))) {
            this.dispatcher.requestHistory(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 178))) {
            this.dispatcher.submitPayoff(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 52))) {
            this.dispatcher.requestPayoffStatus(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 4))) {
            this.dispatcher.requestPayoffAccounts(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 4))) {
            // same key as the branch above, so never reached
            this.dispatcher.requestPayoffOption(getControllerName(), StringDecoder.decode("", 5), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 159))) {
            this.dispatcher.requestPayoffOption(getControllerName(), StringDecoder.decode("", 136), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            this.dispatcher.requestPayoffSchedule(getControllerName(), StringDecoder.decode("", 4), activity, this, params);
        }
        statusTracker.setStatus((short) 1);
    }

    @Override
    public void onResponse(Map<String, Object> map) {
        logger.d(StringDecoder.decode("", 495), new StringBuilder()
                .append(StringDecoder.decode("", 5)).append(map).toString());
        callbacks.onResult(map);
        callbacks.onError2(null);
    }

    @Override
    public void onError(int code, String error) {
        try {
            callbacks.onCancel();
            callbacks.onError2(null);
        } catch (PaymentPayoffController$NullPointerException ignored) {
        }
    }
}
