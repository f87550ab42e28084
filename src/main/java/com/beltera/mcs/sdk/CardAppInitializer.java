package com.beltera.mcs.sdk;

import android.content.Context;
import android.util.Log;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.sdk.internal.utils.ContextUtils;

public final class CardAppInitializer {

    /**
     * Initializes the sdk with the configuration read from the given context.
     *
     * @param context Custom android context.
     */
    public static void initialize(final Context context) {
        final String TAG = StringLookup.decode(137, "");
        Log.d(TAG, StringLookup.decode(-117, ""));

        CardAppConfiguration cardAppConfig = ContextUtils.readConfiguration(context);
        Log.d(StringLookup.decode(23, ""), StringLookup.decode(6, "")
                + cardAppConfig);

        // Initialize sdk
        CardAppSDK.initialize(context, cardAppConfig);
    }
}
