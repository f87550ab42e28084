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
    public void dispatch(String requestCode, Map<String, Object> stateParams) {
        try {
            if (requestCode.equals(StringLookup.lookup(759, ""))) {
                dispatcher.dispatchFifth(getRequestKey(), context, this, stateParams);
            }
            if (requestCode.equals(StringLookup.lookup(33, ""))) {
                dispatcher.dispatchThird(getRequestKey(), context, this, stateParams);
            }
            if (requestCode.equals(StringLookup.lookup(1845, ""))) {
                dispatcher.sendPrimaryRequestWithContext(getRequestKey(), context, this, stateParams);
            }
            MenuController.tick((short) 1);
        } catch (TransactionDetailsViewController$Exception e) {
            // no-op
        }
    }

    @Override
    public void onResponse(Map<String, Object> resp) {
        try {
            super.onResponse(resp);
            callbacks.onError2(null);
        } catch (TransactionDetailsViewController$Exception e) {
            // no-op
        }
    }
}
