package com.beltera.mcs.sdk.utils;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.SdkSession;

/**
 * Reads the branding the SDK was configured with.
 */
public final class BrandingUtils {

    private BrandingUtils() {
    }

    /** The configured branding, else the default branding; null when there is none. */
    public static CardAppBrandingConfiguration getBrandingConfiguration(Context context) {
        return SdkSession.getInstance().getBrandingConfiguration();
    }
}
