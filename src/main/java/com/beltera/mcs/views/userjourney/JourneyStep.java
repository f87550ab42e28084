package com.beltera.mcs.views.userjourney;

import android.app.Activity;
import android.content.Intent;

/**
 * The companion-app step of the user's journey: shows the dialog that sends the user back to the
 * parent app.
 */
public class JourneyStep {

    private final Activity activity;

    public JourneyStep(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Intent intent = new Intent(activity, CompanionAppDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
