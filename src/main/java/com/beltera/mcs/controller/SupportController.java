/*
 * Sends a single dispatcher call when the event name equals one decoded key, then sets state 1
 * whether or not it matched; an empty override ignores incoming messages.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class SupportController extends RequestController {

    public SupportController(Activity activity,
                      ServiceCallbacks callbacks) {
        super(activity, callbacks, StringDecoder.decode("", 25));
    }

    @Override
    public void sendRequest(String eventName, Map<String, Object> data) {

        // This uses case-sensitive equals, unlike the equalsIgnoreCase used by several sibling
        // controllers.
        if (eventName.equals(StringDecoder.decode("", 323))) {
            dispatcher.sendViaContextIgnoringIo(requestName(), activity, this, data);
        }
        stateMachine.setState((short) 1);
    }

    @Override
    public void onMessage(String message) {

        return;
    }

}
