package com.beltera.mcs.utils;

import android.app.Activity;

/** The dashboard's wallet helper: it is {@link CardActionHandler}. */
public class DigitalWalletHelper extends CardActionHandler {

    public DigitalWalletHelper(Activity activity) {
        super(activity);
    }
}
