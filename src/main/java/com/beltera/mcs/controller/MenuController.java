/*
 * Maps three case-insensitive event names to dispatcher posts that carry this controller's request
 * name, then sets the state machine to state 1.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class MenuController extends RequestController {

	public MenuController( Activity activity, ServiceCallbacks callbacks) {
		super( activity, callbacks, com.beltera.mcs.StringDecoder
				.decode("", 96));
	}

	@Override
	public void sendRequest(String eventName, Map<String, Object> data) {
		// The else-if chain runs at most one call. The parseInt guards always hold, so
		// requestName() is what gets passed. State 1 is set even when no name matches.
		if (eventName.equalsIgnoreCase(StringLookup.lookup(6, ""))) {
			dispatcher.reportActivityEventWithExtras(Integer.parseInt("0") == 0 ? requestName() : null, activity, this,
					data);
		} else {
			if (eventName.equalsIgnoreCase(StringLookup.lookup(54, ""))) {
				dispatcher.postFromActivity(Integer.parseInt("0") == 0 ? requestName() : null, activity, this,
						data);
			} else {
				if (eventName.equalsIgnoreCase(StringLookup
						.lookup(375, ""))) {
					dispatcher.postFromActivityLast(requestName(), activity, this, data);
				}
			}
		}
		stateMachine.setState((short) 1);
	}

}
