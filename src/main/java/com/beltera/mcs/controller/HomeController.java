/*
 * Supplies only its request name to the base controller and overrides onMessage to ignore every
 * message; request sending is inherited unchanged.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

public class HomeController extends RequestController {

	public HomeController(Activity activity, ServiceCallbacks callbacks) {
		super(activity, callbacks, StringLookup.lookup(6, ""));
	}

	@Override
	public void onMessage(String message) {

		return;
	}

}
