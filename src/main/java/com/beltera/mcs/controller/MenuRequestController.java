package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class MenuRequestController extends FormController {
    public MenuRequestController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringLookup.decode(5, ""));
        this.activity = activity;
    }

    @Override
    public void dispatch(String source, Map<String, Object> params) {
        if (source.equalsIgnoreCase(StringDecoder.decode("", 95))) {
            resetForm();
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 24))) {
            this.dispatcher.requestMenu(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 9))) {
            this.dispatcher.requestCommonData(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            this.dispatcher.requestMenuItems(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            // same key as the branch above, so never reached
            this.dispatcher.requestConfiguration(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 82))) {
            this.dispatcher.requestMenuSection(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 141))) {
            this.dispatcher.requestMenuBadges(getControllerName(), activity, this, params);
        } else if (source.equalsIgnoreCase(StringDecoder.decode("", 93))) {
            this.dispatcher.requestProfile(getControllerName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 3))) {
            this.dispatcher.requestSettings(getControllerName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 101))) {
            this.dispatcher.requestMessages(getControllerName(), activity, this, null);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 10))) {
            this.dispatcher.requestPreferences(getControllerName(), activity, this, null);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 221))) {
            this.dispatcher.requestSupportInfo(getControllerName(), activity, this, params);
        }

        if (source.equalsIgnoreCase(StringDecoder.decode("", 1083))) {
            this.dispatcher.requestHistory(getControllerName(), activity, this, params);
        }
        statusTracker.setStatus((short) 1);
    }
}
