package com.dyneti.android.dyscan;

import android.content.Context;

/** Stand-in for the Dyneti DyScan card scanner SDK set-up: no scanner is loaded, so the key goes unused. */
public final class DyScan {

    private DyScan() {
    }

    public static void init(Context context, String key) {
    }
}
