/*
 * Routes menu, profile, settings and related requests to the dispatcher by matching the source key
 * while ignoring case. sendRequest may first call init(), then runs an else-if chain of keys, then
 * several independent checks. One source can therefore reach init, one chain branch and any
 * matching independent check. Every call ends by setting the state machine to 1.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class MenuRequestController extends RequestController {
    public MenuRequestController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringLookup.decode(5, ""));
        // Sets the inherited activity field directly after the base constructor has run.
        this.activity = activity;
    }

    @Override
    public void sendRequest(String source, Map<String, Object> params) {
        if (source.equalsIgnoreCase(StringDecoder.decode("", 95))) {
            // init() runs before any dispatcher call in the same invocation, and the source is
            // still checked against every key below.
            init();
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 24))) {
            this.dispatcher.requestMenu(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 9))) {
            this.dispatcher.requestCommonData(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            this.dispatcher.requestMenuItems(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            // same key as the branch above, so never reached
            this.dispatcher.requestConfiguration(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 82))) {
            this.dispatcher.requestMenuSection(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 141))) {
            this.dispatcher.requestMenuBadges(requestName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 93))) {
            this.dispatcher.requestProfile(requestName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 3))) {
            this.dispatcher.requestSettings(requestName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 101))) {
            // This branch and the preferences branch below pass null instead of the caller's
            // params, so any params given are dropped.
            this.dispatcher.requestMessages(requestName(), activity, this, null);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 10))) {
            this.dispatcher.requestPreferences(requestName(), activity, this, null);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 221))) {
            this.dispatcher.requestSupportInfo(requestName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 1083))) {
            this.dispatcher.requestHistory(requestName(), activity, this, params);
        }
        // Reached whether or not any key matched, including when only init() ran.
        stateMachine.setState((short) 1);
    }
}
