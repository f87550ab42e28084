package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;

/**
 * Keeps the branding applied to the SDK's screens and tells the registered callback about it.
 */
public final class BrandingManager {

    /** Told each time a branding is applied. */
    public interface Callback {
        void onBrandingApplied(CardAppBrandingConfiguration configuration);
    }

    private static BrandingManager instance;

    private CardAppBrandingConfiguration appliedConfiguration;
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

    public CardAppBrandingConfiguration getAppliedConfiguration() {
        return appliedConfiguration;
    }

    public static void applyConfiguration(Context context, CardAppBrandingConfiguration configuration,
                                          Callback callback) {
        getInstance().appliedConfiguration = configuration;
        if (callback != null) {
            callback.onBrandingApplied(configuration);
        }
    }
}
