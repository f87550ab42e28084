package com.beltera.mcs.utils;

import android.content.Context;

/** The app's saved feature list under the name some screens use: it is {@link SavedItemsStore}. */
public class AppPreferences {

    private AppPreferences() {
    }

    public static SavedItemsStore getInstance(Context context) {
        return SavedItemsStore.getInstance(context);
    }
}
