/*
 * Takes its request name from the caller instead of decoding one. Two case-insensitive event
 * checks each trigger a dispatcher call, and state 1 is set afterwards whatever matched.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class TransferController extends RequestController {


	public TransferController(Activity activity, ServiceCallbacks callbacks,
                       String name) {
		super(activity, callbacks, name);
	}

	@Override
	public void sendRequest(String eventName, Map<String, Object> data) {
		
		 // The ifs are independent, so an event matching both keys runs postFromActivityAlt and
		 // then sendActivityUpdate.
		 if (eventName.equalsIgnoreCase(StringDecoder.decode("", -14))) {
             dispatcher.postFromActivityAlt(requestName(), activity, this, data);
         }
		 if (eventName.equalsIgnoreCase(StringDecoder.decode("", 451))) {
             dispatcher.sendActivityUpdate(requestName(), activity, this, data);
         }
		
		stateMachine.setState((short) 1);
	}
	
	@Override
	public void onMessage(String message) {

		}

}
