/*
 * Sends a fixed sequence of dispatcher requests when start is called, each routed through
 * sendRequest. sendRequest checks the source against four keys in separate if statements, not an
 * else-if chain, so one source can trigger more than one dispatcher call before the state is set
 * to 1. onResponse adds an onError2(null) callback after the base handling.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.CodeBuilder;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoController extends RequestController {
    public DeviceInfoController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringDecoder.decode("", 6));
    }

    @Override
    public void sendRequest(String source, Map<String, Object> params) {
        // The first two keys are compared case-sensitively and the last two ignore case; a null
        // source throws at the first check.
        if (source.equals(StringDecoder.decode("", -14))) {
            this.dispatcher.requestCommonData(requestName(), activity, this, params);
        }

        if (source.equals(StringDecoder.decode("", 5))) {
            this.dispatcher.requestConfiguration(requestName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 116))) {
            this.dispatcher.registerSdkLaunch(requestName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 87))) {
            this.dispatcher.requestLaunchSettings(requestName(), activity, this, params);
        }
        stateMachine.setState((short) 1);
    }

    @Override
    public void onResponse(Map<String, Object> map) {
        try {
            // onError2(null) runs only if super.onResponse returns normally; a caught
            // SdkLaunchApisController$NullPointerException skips it.
            super.onResponse(map);
            callbacks.onError2(null);
        } catch (SdkLaunchApisController$NullPointerException ignored) {
        }
    }

    public void start(Context applicationContext) {
        addDeviceInfo(applicationContext);
        sendDefaultRequest();
        sendChecksumRequest();
        sendEmptyRequest();
    }

    private void sendEmptyRequest() {
        this.sendRequest(StringDecoder.decode("", 5), new HashMap<>());
    }

    private void addDeviceInfo(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", 38), CodeBuilder.buildFeatureCode(context));
        sendRequest(StringDecoder.decode("", 191), params);
    }

    public void sendDefaultRequest() {
        // Passes null params, so the dispatcher method this key reaches must accept a null map.
        sendRequest(StringLookup.decode(-11, ""), null);
    }

    private void sendChecksumRequest() {
        Map<String, Object> params = new HashMap<>();
        int[] selectedOptions = new int[4];
        selectedOptions[0] = 0;
        selectedOptions[1] = 1;
        selectedOptions[2] = 5;
        selectedOptions[3] = 11;
        // The four option indexes are combined by DeviceInfoUtils.sumPowersOfTwo into one int,
        // which is sent under a single key.
        int code = DeviceInfoUtils.sumPowersOfTwo(selectedOptions);
        params.put(StringLookup.decode(109, ""), code);
        this.sendRequest(StringLookup.decode(6, ""), params);
    }
}
