package com.beltera.mcs.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Checks the device part of the SDK configuration.
 */
public final class DeviceValidator {

    private DeviceValidator() {
    }

    /** The configured id is supported when it names a resource of the given context. */
    public static boolean isSupported(Context context, int id) {
        try {
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
