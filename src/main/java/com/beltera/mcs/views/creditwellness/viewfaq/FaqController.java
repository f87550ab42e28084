package com.beltera.mcs.views.creditwellness.viewfaq;

import android.app.Activity;

import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

/**
 * Requests of the FAQ screen; the screen hears the answers through its {@link ServiceCallbacks}.
 * The request goes under the event the screen names; the controller has no name of its own.
 */
public class FaqController extends RequestController {

    public FaqController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, null);
    }

    /** Sends the FAQ request the event names, with its parameters (none when null). */
    @Override
    public void sendRequest(String event, Map<String, Object> params) {
        dispatcher.sendPrimaryRequestWithContext(event, activity, this, params);
    }
}
