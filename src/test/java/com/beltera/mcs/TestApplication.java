package com.beltera.mcs;

/**
 * The manifest's MCSApplicationInstance as the tests and the start console create it. Its own
 * onCreate runs as far as it gets; under the hidden strings the start stops part-way (every
 * preference key reads as the same blank key), so the stop is kept in {@link #startFailure} and the
 * process goes on, as far as a device would let a person see the screens.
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
