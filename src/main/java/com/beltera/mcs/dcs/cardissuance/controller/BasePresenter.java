/*
 * Keeps the host Activity that subclasses hand to their views and network requests.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

public class BasePresenter {
    protected Activity hostActivity;

    public BasePresenter(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }
}
