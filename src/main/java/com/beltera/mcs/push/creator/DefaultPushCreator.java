/*
 * Adds nothing to the base class, so an instance keeps an empty title and body and a null intent.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;

import java.util.Map;

public class DefaultPushCreator extends BasePushCreator {

    public DefaultPushCreator(Context context, Map<String, String> data) {
        super(context, data);
    }
}
