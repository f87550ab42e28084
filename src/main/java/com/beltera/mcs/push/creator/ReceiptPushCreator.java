package com.beltera.mcs.push.creator;

import android.content.Context;

import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Map;

/**
 * A push about a receipt: it opens the app with the values of the push.
 */
public class ReceiptPushCreator extends BasePushCreator {

    public ReceiptPushCreator(Context context, Map<String, String> data) {
        super(context, data);
    }

    public void process() {
        intent = OnDotAppUtils.getLaunchIntent(context);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }
}
