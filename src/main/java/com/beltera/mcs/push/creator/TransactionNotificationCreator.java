package com.beltera.mcs.push.creator;

import android.content.Context;

import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Map;

/**
 * A push about a transaction: it opens the app with the values of the push, where the
 * transaction flow picks them up.
 */
public class TransactionNotificationCreator extends BasePushCreator {

    public TransactionNotificationCreator(Context context, int type, Map<String, String> data) {
        super(context, data);
    }

    public void launchTransactionFlow() {
        intent = OnDotAppUtils.getLaunchIntent(context);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }
}
