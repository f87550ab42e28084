/*
 * Maps an event name to an activity report or an activity alert through the dispatcher, then sets
 * the state machine to state 1; incoming messages are ignored.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class CardController extends RequestController {

	public CardController(Activity activity,
                   ServiceCallbacks callbacks) {

		super(activity, callbacks, StringDecoder.decode("", 86));
	}

	@Override
	public void sendRequest(String eventName, Map<String, Object> data) {
		// This case-insensitive else-if chain makes at most one call, and state 1 is set even when
		// no name matches.
		if (eventName.equalsIgnoreCase(StringLookup.lookup(56, ""))) {

			dispatcher.sendActivityReport(Integer.parseInt("0") == 0 ? requestName() : null, activity, this,
					data);
		} else {
			if (eventName.equalsIgnoreCase(StringLookup
					.lookup(152, ""))) {
				dispatcher.sendActivityAlert(requestName(), activity, this, data);
			}
		}
		stateMachine.setState((short) 1);
	}

	/**
	 * The empty body discards every message passed here.
	 */
	@Override
	public void onMessage(String message) {

		return;
	}
}
