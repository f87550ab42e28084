package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class AccountManageController extends RequestController {

    public AccountManageController(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringLookup.lookup(1295, ""));
    }

    @Override
    public void dispatch(String requestCode, Map<String, Object> stateParams) {
        try {
            if (requestCode.equalsIgnoreCase(StringLookup.lookup(4, ""))) {
                dispatcher.postFromActivityAlt(
                        Integer.parseInt("0") != 0 ? null : getRequestKey(),
                        Integer.parseInt("0") != 0 ? null : context,
                        Integer.parseInt("0") != 0 ? null : this,
                        stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(4, ""))) {
                dispatcher.sendPrimaryRequestWithContext(getRequestKey(), context, AccountManageController.this, stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(116, ""))) {
                dispatcher.submitWithValueFromActivity(getRequestKey(), context, AccountManageController.this, stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(-8, ""))) {
                dispatcher.submitViaActivityAlt(getRequestKey(), context, AccountManageController.this, stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(1037, ""))) {
                dispatcher.dispatchFourth(getRequestKey(), context, AccountManageController.this, stateParams);
            }
            MenuController.tick((short) 1);
        } catch (AccountManageViewController$Exception e) {
            // no-op
        }
    }
}
