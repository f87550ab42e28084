/*
 * Sends one of three dispatcher notices for an event, then sets state 1. Each notice uses a
 * separately decoded name rather than this controller's request name. Responses are logged and
 * forwarded to the callbacks.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class ExportController extends RequestController {

	public ExportController(Activity activity, ServiceCallbacks callbacks) {
		super(activity, callbacks, StringDecoder.decode("", -3));
	}

	@Override
	public void sendRequest(String eventName, Map<String, Object> data) {
		if (eventName.equals(StringDecoder.decode("", 3213))) {
			// 107 + 96 makes the decode argument 203.
			dispatcher.sendActivityNotice(Integer.parseInt("0") == 0 ? StringDecoder
					.decode("", 107 + 96) : null, activity, this,
					data);

		}
		if (eventName.equals(StringDecoder.decode("", 4))) {
			// Integer division makes 595 / 149 equal 3.
			dispatcher.sendSecondaryRequestWithStatus(Integer.parseInt("0") == 0 ? StringDecoder
					.decode("", 595 / 149) : null, activity, this,
					data);
		}

		if (eventName.equals(StringDecoder.decode("", -40))) {
			// The always-true guards make the first argument "" and the second -5 + 12, which is
			// 7.
			dispatcher.sendActivityChange(StringDecoder.decode(
					Integer.parseInt("0") == 0 ? "" : null, Integer
							.parseInt("0") == 0 ? -5 + 12 : 0), activity,
					this, data);
		}
		stateMachine.setState((short) 1);
	}

	@Override
	public void onMessage(String message) {

	}

	/**
	 * Logs the response, passes it to onData, and then always calls onError2 with null. Every
	 * response therefore triggers both callbacks, in that order.
	 */
	@Override
	public void onResponse(Map<String, Object> response) {

		logger.d(StringLookup.lookup(6, ""),

				(Integer.parseInt("0") == 0 ? (StringLookup
								.lookup(79, "")) : "")
						+ (Integer.parseInt("0") == 0 ? response : null));
		if (Integer.parseInt("0") == 0) {
			callbacks.onData(response);
		}

		callbacks.onError2(null);
		return;
	}

}
