package com.beltera.mcs.utils;

import android.content.Context;

/** Whether the device is rooted, as {@link DeviceSecurityChecker} finds it. */
public class RootChecker {

    public RootChecker() {
    }

    public boolean isDeviceRooted(Context context) {
        return new DeviceSecurityChecker().isDeviceRooted(context);
    }
}
