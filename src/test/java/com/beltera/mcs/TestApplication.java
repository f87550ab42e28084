package com.beltera.mcs;

/**
 * The manifest's MCSApplicationInstance as the tests and the start console create it. Its own
 * onCreate runs until it stops: building the SDK configuration, DeviceUuidStore finds no device id
 * under its hidden setting name and throws. On a device the process ends there. Here the stop is
 * kept in {@link #startFailure} and the process goes on, so that the tests and the console can
 * open each screen past that stop.
 */
public class TestApplication extends MCSApplicationInstance {

    /** Where the app's own start stopped, or null when it ran to its end. */
    public static RuntimeException startFailure;

    @Override
    public void onCreate() {
        startFailure = null;
        try {
            super.onCreate();
        } catch (RuntimeException e) {
            startFailure = e;
        }
    }
}
