/*
 * Routes an event name to one of three dispatcher calls, each given this controller's request
 * name, the activity, itself and the data map. It then moves the shared state machine to state 1.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class AccountController extends RequestController {

	public AccountController(Activity activity, ServiceCallbacks callbacks) {
		super( activity, callbacks, StringDecoder
				.decode("", 228));
	}

	@Override
	public void sendRequest(String eventName, Map<String, Object> data) {
		// The checks form an else-if chain, so at most one call runs. The first check is
		// case-sensitive and the others ignore case. An unmatched name sends nothing but still
		// sets state 1.
		if (eventName.equals(StringDecoder.decode("", 39))) {
			dispatcher.sendActivityAlert2(Integer.parseInt("0") == 0 ? requestName() : null, activity, this,
					data);
		} else {
			if (eventName.equalsIgnoreCase(StringDecoder.decode("", -52))) {
				dispatcher.sendStatusRequest(Integer.parseInt("0") == 0 ? requestName() : null, activity, this,
						data);

			} else {
				if (eventName.equalsIgnoreCase(StringDecoder.decode("", 5))) {
					dispatcher.sendPrimaryRequestWithContext(requestName(), activity, this,
							data);
				}

			}
		}
		stateMachine.setState((short) 1);
	}

}
