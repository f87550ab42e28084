/*
 * Contributes only a request name decoded in the constructor; sending, messaging and response
 * handling all come from the base controller.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

public class ProfileController extends RequestController {

    public ProfileController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringDecoder.decode("", 98));
    }
}
