/*
 * Builds a notification with a fixed title and a body read from the payload. It opens the app's
 * launch intent by default, and switches to the card detail screen when a particular payload key
 * holds a non-empty value.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.CardDetailFragmentActivity;

import java.util.Map;

public class CardDetailCreator extends BasePushCreator {

    public CardDetailCreator(Context context, Map<String, String> data) {
        super(context, data);
    }

    public void populate() {
        title = StringDecoder.decode("", 23);
        body = data.get(StringDecoder.decode("", 6));
        intent = OnDotAppUtils.getLaunchIntent(context);
        // TextUtils.isEmpty treats a missing key (null) and an empty value alike, so either case
        // keeps the launch intent.
        if (!TextUtils.isEmpty(data.get(StringDecoder.decode("", 64)))) {
            Intent cardIntent = new Intent(context, CardDetailFragmentActivity.class);
            intent = cardIntent;
            intent.putExtra(StringDecoder.decode("", -78),500);
            // This extra carries the value read with the same lookup that supplied the body.
            intent.putExtra(StringDecoder.decode("", 76),data.get(StringDecoder.decode("", 6)));
        }
    }
}
