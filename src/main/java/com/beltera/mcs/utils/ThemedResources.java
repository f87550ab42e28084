package com.beltera.mcs.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * The resources an app screen reads: the base resources, over the same assets, display and
 * configuration.
 */
public class ThemedResources extends Resources {

    public ThemedResources(Resources base, Context context) {
        // the base's class loader, which inflates the framework's own drawable classes
        super(base.getClassLoader());
        setImpl(base.getImpl());
    }
}
