/*
 * Routes an account request code to one of several dispatcher calls, passing this controller as
 * the response listener and the caller's state parameters unchanged. The request name handed to
 * the superclass at construction is sent with every dispatch. After dispatch the shared state
 * machine is moved to state 1, so later responses and failures arrive through the
 * RequestController callbacks inherited here.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class AccountManageController extends RequestController {

    public AccountManageController(Activity context, ServiceCallbacks callbacks) {
        // The request name comes from a string table lookup and is fixed for the life of the
        // controller.
        super(context, callbacks, StringLookup.lookup(1295, ""));
    }

    @Override
    public void sendRequest(String requestCode, Map<String, Object> stateParams) {
        try {
            // Codes are compared ignoring case, and the first matching branch wins.
            if (requestCode.equalsIgnoreCase(StringLookup.lookup(4, ""))) {
                // Integer.parseInt("0") is zero, so each conditional passes requestName(),
                // activity and this unchanged.
                dispatcher.postFromActivityAlt(
                        Integer.parseInt("0") != 0 ? null : requestName(),
                        Integer.parseInt("0") != 0 ? null : activity,
                        Integer.parseInt("0") != 0 ? null : this,
                        stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(4, ""))) {
                dispatcher.sendPrimaryRequestWithContext(requestName(), activity, AccountManageController.this, stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(116, ""))) {
                dispatcher.submitWithValueFromActivity(requestName(), activity, AccountManageController.this, stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(-8, ""))) {
                dispatcher.submitViaActivityAlt(requestName(), activity, AccountManageController.this, stateParams);
            } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(1037, ""))) {
                dispatcher.dispatchFourth(requestName(), activity, AccountManageController.this, stateParams);
            }
            // This runs whether or not a branch matched, so an unknown code still moves the state
            // machine to 1. It is skipped only when the caught exception is thrown.
            stateMachine.setState((short) 1);
        } catch (AccountManageViewController$Exception e) {
            // no-op
        }
    }
}
