/*
 * Routes two case-insensitive event names to an error-report call or an activity call on the
 * dispatcher, then sets state 1; messages are ignored.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class LoginController extends RequestController {

	public LoginController(Activity activity, ServiceCallbacks callbacks) {
		super(activity, callbacks, StringDecoder
				.decode("", 1449));
	}

	@Override
	public void sendRequest(String eventName, Map<String, Object> data) {
		// A ChangePasswordViewController$NullPointerException thrown by either dispatch is
		// swallowed. Because the state update sits inside the try, state 1 is not set in that
		// case.
		try {
			if (eventName.equalsIgnoreCase(StringLookup.lookup(108, ""))) {

				dispatcher.reportActivityError(
						Integer.parseInt("0") == 0 ? requestName() : null, activity, this,
						data);

			} else {

				if (eventName.equalsIgnoreCase(StringLookup.lookup(99,
						""))) {
					dispatcher.sendViaActivity(requestName(), activity, this, data);
				}

			}
			stateMachine.setState((short) 1);
		} catch (ChangePasswordViewController$NullPointerException e) {

		}
	}

	/**
	 * The empty override drops all messages.
	 */
	@Override
	public void onMessage(String message) {

	}

}
