package com.beltera.mcs.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * The resources an app screen reads: the base resources, over the same assets, display and
 * configuration.
 */
public class ThemedResources extends Resources {

    @SuppressWarnings("deprecation")
    public ThemedResources(Resources base, Context context) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
