/*
 * Passes a branding configuration on to a callback. getInstance lazily creates one shared instance
 * under a lock, and that instance only stores and returns a callback. applyConfiguration is static
 * and calls the callback passed to it, not the stored one.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;

/**
 * Tells the registered callback about a branding applied to the SDK's screens.
 */
public final class BrandingManager {

    /** Told each time a branding is applied. */
    public interface Callback {
        void onBrandingApplied(CardAppBrandingConfiguration configuration);
    }

    private static BrandingManager instance;

    private Callback callback;

    private BrandingManager() {
    }

    public static synchronized BrandingManager getInstance() {
        if (instance == null) {
            instance = new BrandingManager();
        }
        return instance;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static void applyConfiguration(Context context, CardAppBrandingConfiguration configuration,
                                          Callback callback) {
        // With a null callback nobody is told, and the configuration is dropped without an error.
        if (callback != null) {
            callback.onBrandingApplied(configuration);
        }
    }
}
