/*
 * Sets a fixed title and hands it with the context to PushUtils.handlePush, leaving body and
 * intent at the base defaults of empty and null.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.push.utils.PushUtils;

import java.util.Map;

public class SimplePushCreator extends BasePushCreator {

    public SimplePushCreator(Context context, Map<String, String> data) {
        super(context, data);
    }

    public void process() {
        title = StringDecoder.decode("", -86);
        PushUtils.handlePush(context, title);
    }
}
