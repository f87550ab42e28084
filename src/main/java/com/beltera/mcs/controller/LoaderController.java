/*
 * Adds nothing to the base controller except a request name taken from the string lookup; all
 * behaviour is inherited.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

public class LoaderController extends RequestController {

    public LoaderController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringLookup.lookup(40, ""));
    }
}
