/*
 * Sends message requests and decides which responses to forward. sendRequest matches the code
 * ignoring case, dispatches, and sets the state machine to 1. onResponse always calls
 * onError2(null) first, then forwards the map when its body token matches a decoded string, or
 * when the header code is 0 or 4.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class MessageActionController extends RequestController {

    public MessageActionController(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringDecoder.decode("", 6));
    }

    @Override
    public void sendRequest(String requestCode, Map<String, Object> stateParams) {
        if (requestCode.equalsIgnoreCase(StringLookup.lookup(198, ""))) {
            dispatcher.sendViaActivityIgnoringIo(requestName(), activity, this, stateParams);
        } else if (requestCode.equalsIgnoreCase(StringLookup.lookup(6, ""))) {
            dispatcher.submitViaActivity(requestName(), activity, this, stateParams);
        }
        stateMachine.setState((short) 1);
    }

    @Override
    public void onFailure(String msg) {
        try {
            // Failures are reported through the same onError2(null) call that onResponse makes on
            // success.
            callbacks.onError2(null);
        } catch (MessageViewController$IOException e) {
            // no-op
        }
    }

    @Override
    public void onResponse(Map<String, Object> resp) {
        logger.d(StringDecoder.decode("", 153), StringDecoder.decode("", 21) + resp);
        // This runs before the null check, so callers receive it even for a null response.
        callbacks.onError2(null);

        if (null == resp) {
            return;
        }
        // Integer.parseInt("0") is zero, so code starts at -1, which is neither of the accepted
        // values 0 and 4.
        int code = Integer.parseInt("0") != 0 ? 1 : -1;
        Object head = resp.get(StringDecoder.decode("", -6));
        Map<String, Object> headMap = head instanceof Map ? (Map) head : null;
        try {
            if (headMap != null && headMap.containsKey(StringDecoder.decode("", 169))) {
                Object cObj = headMap.get(StringDecoder.decode("", -7));
                // A String is parsed and an Integer is unboxed; any other type keeps -1.
                // NumberFormatException from a non-numeric string is not caught by this try.
                code = cObj instanceof String ? Integer.parseInt(String.valueOf(cObj)) :
                       (cObj instanceof Integer) ? (Integer) cObj : code;
            }
        } catch (ClassCastException e) {
            // no-op
        }
        Object body = resp.get(StringDecoder.decode("", -31));
        // A non-String body throws ClassCastException outside the try. A missing body gives null,
        // and equalsIgnoreCase returns false for it.
        String token = (String) body;
        if (StringDecoder.decode("", 53).equalsIgnoreCase(token)) {
            callbacks.onData(resp);
        } else {
            int sent = 4;
            // Example: a header code of 4, or of "0", forwards the map, and a code of -1 drops it
            // silently.
            if (sent == code ||
                    code == 0) {
                callbacks.onData(resp);
            }
        }
    }
}
