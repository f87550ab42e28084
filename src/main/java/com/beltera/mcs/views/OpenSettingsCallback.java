package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;

/**
 * The dialog button that takes the user to the device's settings (BaseDrawerActivity.createDelegate).
 */
class OpenSettingsCallback extends EmptyListenerAdapter {
    final BaseDrawerActivity activity;
    final Context context;

    OpenSettingsCallback(BaseDrawerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onStart() {
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
