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
    public void dispatch(String requestCode, Map<String, Object> stateParams) {
        try {
            if (requestCode.equalsIgnoreCase(StringDecoder.decode("", 54))) {
                dispatcher.reportActivityTrack(getRequestKey(), context, this, stateParams);
            }
            if (requestCode.equalsIgnoreCase(StringDecoder.decode("", 174))) {
                dispatcher.dispatchSixth(getRequestKey(), context, this, stateParams);
            }
            MenuController.tick((short) 1);
        } catch (OfwTransactionViewController$NullPointerException e) {
            // no-op
        }
    }

    @Override
    public void onError(int code, String msg) {
        try {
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
