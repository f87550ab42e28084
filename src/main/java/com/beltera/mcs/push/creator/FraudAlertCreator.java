/*
 * Fills a fraud alert notification: a fixed title, a body read from the payload, and an intent to
 * the fraud alert workflow screen that carries two payload values and the number 500 as extras.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.fraudalert.FraudAlertWorkFlowActivity;

import java.util.Map;

public class FraudAlertCreator extends BasePushCreator {

    public FraudAlertCreator(Context context, Map<String, String> data) {
        super(context, data);
    }

    public void populate() {
        title = StringLookup.decode(4, "");
        body = data.get(StringLookup.decode(26, ""));
        intent = new Intent(context, FraudAlertWorkFlowActivity.class);
        // Payload values are passed through as read, so a missing key becomes a null string extra.
        intent.putExtra(StringLookup.decode(819, ""),data.get(StringLookup.decode(399, "")));
        intent.putExtra(StringLookup.decode(3, ""),data.get(StringLookup.decode(129, "")));
        intent.putExtra(StringLookup.decode(6, ""),500);
    }
}
