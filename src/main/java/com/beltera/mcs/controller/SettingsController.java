/*
 * Compares an event name against three decoded keys with case-sensitive equals and calls each
 * matching dispatcher method with the request name. It then sets state 1; messages are ignored.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class SettingsController extends RequestController {

    public SettingsController(Activity activity, ServiceCallbacks callbacks) {

        super(activity, callbacks, StringDecoder.decode("", 21));
    }

    @Override
    public void sendRequest(String eventName, Map<String, Object> data) {

        // These are separate ifs, so a name equal to more than one decoded key runs each of those
        // calls. State 1 is set whether or not anything matched.
        if (eventName.equals(StringDecoder.decode("", 6))) {

            dispatcher.sendActivityAlert2(requestName(), activity, this, data);
        }
        if (eventName.equals(StringDecoder.decode("", 45))) {

            dispatcher.dispatchFirst(requestName(), activity, this, data);
        }

        if (eventName.equals(StringDecoder.decode("", 229))) {

            dispatcher.sendPrimaryRequestWithContext(requestName(), activity, this, data);
        }
        stateMachine.setState((short) 1);
    }

    @Override
    public void onMessage(String message) {
    }

}
