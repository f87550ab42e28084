/*
 * Filters transfer responses so that only results carrying a zero status code reach the callbacks.
 * It reuses TransferController for sending and overrides only onResponse. The response is logged,
 * its nested header map is read, and the code is parsed from either a String or an Integer.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

public class LogResponseController extends TransferController {

    public LogResponseController(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringLookup.lookup(4, ""));
    }

    @Override
    public void onResponse(Map<String, Object> resp) {
        logger.d(StringLookup.lookup(15, ""), StringLookup.lookup(-8, "") + resp);

        // resp must not be null, because get is called on it directly.
        Object head = Integer.parseInt("0") != 0 ? null : resp.get(StringLookup.lookup(6, ""));
        // A header that is missing or is not a Map leaves headMap null, and then nothing is
        // delivered.
        Map<String, Object> headMap = head instanceof Map ? (Map) head : null;
        if (headMap != null && headMap.containsKey(StringLookup.lookup(154,""))) {
            Object code = headMap.get(StringLookup.lookup(4,""));
            // A String code is parsed, so a non-numeric string throws NumberFormatException here.
            // An Integer is used as is, and any other type becomes -1, which is never forwarded.
            // For example, "0" and 0 both pass, while "7" does not.
            int c = code instanceof String ? Integer.parseInt(String.valueOf(code)) :
                    (code instanceof Integer) ? (Integer) code : -1;
            if (0 == c) {
                callbacks.onData(resp);
            }
        }
    }
}
