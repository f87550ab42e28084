package com.beltera.mcs.sdk.utils;

import android.text.TextUtils;

/**
 * String checks of the SDK's configuration classes.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** A value is valid when it is neither null nor empty. */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
