package com.dyneti.android.dyscan;

import android.content.Context;

/** Stand-in for the Dyneti DyScan card scanner SDK set-up: keeps the key it is given; no scanner is loaded. */
public final class DyScan {

    private static String apiKey;

    private DyScan() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }
}
