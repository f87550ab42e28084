package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;

import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;

/**
 * Clears what the SDK keeps between screens.
 */
public final class SdkStateUtils {

    private SdkStateUtils() {
    }

    /** Drops the parameters of the last screen launch, so they are not applied twice. */
    public static void clear(Context context) {
        CardAppScreenManager.getInstance().setScreenParams(null);
    }
}
