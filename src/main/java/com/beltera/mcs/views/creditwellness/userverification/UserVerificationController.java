/*
 * Request controller for the user verification screen, built from the activity, its callbacks and
 * a looked-up string passed to RequestController; sendRequest and onCancel do nothing.
 */
package com.beltera.mcs.views.creditwellness.userverification;

import android.app.Activity;

import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.StringLookup;

import java.util.Map;

public class UserVerificationController extends RequestController {
    public UserVerificationController(Activity activity,ServiceCallbacks callbacks){
        super(activity, callbacks, StringLookup.lookup(6,""));
    }

    @Override
    public void sendRequest(String endPoint, Map<String, Object> queryParams){}

    @Override
    public void onCancel(){}
}
