package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.utils.DeviceInfoUtils;

/**
 * Checks of the SDK's state for the screens.
 */
public final class SdkUtils {

    private SdkUtils() {
    }

    /** The SDK is enabled when the app runs inside a host app. */
    public static boolean isEnabled(Context context) {
        return CardAppSDK.isSdkMode();
    }

    /** The host has handed over an open session (see CardAppSession.update). */
    public static boolean isUserAuthenticated(Context context) {
        return !TextUtils.isEmpty(SdkSession.getInstance().getStore().getSessionId());
    }

    /** A user profile is supported on this device when its id is this device's id. */
    public static boolean isSupported(Context context, String id) {
        return !TextUtils.isEmpty(id) && id.equals(DeviceInfoUtils.getDeviceId(context));
    }
}
