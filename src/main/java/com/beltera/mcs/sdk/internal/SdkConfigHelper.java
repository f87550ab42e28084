package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppConfiguration;

/**
 * Hands a configuration to the SDK's holders: {@link SdkSession} keeps it whole and
 * {@link SdkConfig} takes the server settings from it.
 */
public final class SdkConfigHelper {

    private static boolean debugLoggingEnabled;

    private SdkConfigHelper() {
    }

    public static void configure(Context context, CardAppConfiguration configuration) {
        SdkSession.getInstance().setConfiguration(context, configuration);
        SdkConfig.getInstance().update(context, configuration);
        debugLoggingEnabled = configuration.getFlag();
    }

    /** The flag of the last configuration given to {@link #configure}. */
    public static boolean isDebugLoggingEnabled() {
        return debugLoggingEnabled;
    }
}
