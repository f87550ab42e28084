package com.beltera.mcs;

import com.beltera.mcs.exception.OndotRuntimeException;

/**
 * The app's Application as far as its start gets here: MCSApplicationInstance.onCreate runs
 * AppInitializer, which stops at the device id read under a hidden Settings.Secure name (see
 * AppStartTest). Tests of the later jobs run in the app as it stands at that point.
 */
public class StartedApplication extends MCSApplicationInstance {

    @Override
    public void onCreate() {
        try {
            super.onCreate();
        } catch (OndotRuntimeException stoppedAtTheDeviceId) {
            // where the start ends here
        }
    }
}
