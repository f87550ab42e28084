package com.beltera.mcs.views.creditwellness.viewfaq;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

/** Requests of the FAQ screen; the screen hears the answers through its {@link ServiceCallbacks}. */
public class FaqController extends RequestController {

    public FaqController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringLookup.lookup(0, ""));
    }

    /** Sends the FAQ request with its parameters (none when null). */
    @Override
    public void sendRequest(String event, Map<String, Object> params) {
        dispatcher.sendPrimaryRequestWithContext(requestName(), activity, this, params);
    }
}
