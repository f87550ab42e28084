/*
 * Runs location-alert steps on the given LocationAlertActivity across three listener callbacks.
 * onStart only tracks a screen event when asked to. onStop shows a message and may send a location
 * request, and onFinish may send a request and then resets a toggle. Both pick the message the
 * same way: a non-empty custom message replaces the out-of-vicinity text.
 */
package com.beltera.mcs.views;

import android.widget.LinearLayout;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;

class LocationDenialTask extends EmptyListenerAdapter {
    final String customMessage;
    final boolean outOfVicinity;
    final boolean blocking;
    final int type;
    final LocationAlertActivity alertActivity;
    final boolean trackEvent;

    LocationDenialTask(LocationAlertActivity locationAlertActivity, boolean outOfVicinity, String customMessage, boolean blocking, int type, boolean trackEvent) {
        this.alertActivity = locationAlertActivity;
        this.outOfVicinity = outOfVicinity;
        this.customMessage = customMessage;
        this.blocking = blocking;
        this.type = type;
        this.trackEvent = trackEvent;
    }

    @Override
    public void onStart() {
        if (trackEvent)
            alertActivity.trackScreenEvent();
    }

    @Override
    public void onStop() {

        String outOfBoundsMessage = "";
        if (outOfVicinity) {
            outOfBoundsMessage = alertActivity.getString(StringResourceIds.app_location_outOfVicinityTransactionWillDenied_text);
        }

        // customMessage must not be null. With outOfVicinity false and an empty custom message the
        // text stays empty, and no alert is shown.
        if (customMessage.length() > 0) {
            outOfBoundsMessage = customMessage;
        }

        if (outOfBoundsMessage.length() > 0) {
            alertActivity.showAlert(outOfBoundsMessage, false);
        }
        // A request goes out only when in vicinity and type is zero or more. The second argument
        // is the inverse of blocking, so a blocking request passes false.
        if (!outOfVicinity && type > -1) {
            // The extra OK dialog appears only for type 1, with the required permissions, on a
            // non-blocking request. It is shown before the request is sent.
            if (type == 1 && alertActivity.hasRequiredPermissions2() && !blocking) {
                alertActivity.showDialog(null,
                        alertActivity.getString(StringResourceIds.app_appName_value),
                        alertActivity.getString(StringResourceIds.app_location_decoupled_travel_plan_popup_text),
                        alertActivity.getString(StringResourceIds.app_global_ok_text),
                        null, null);
            }
            alertActivity.sendLocationRequest(type, !blocking);
        }
    }

    @Override
    public void onFinish() {
        String outOfBoundsMessage = "";
        if (outOfVicinity) {
            outOfBoundsMessage = alertActivity.getString(StringResourceIds.app_location_outOfVicinityTransactionWillDenied_text);
        }

        if (customMessage.length() > 0) {
            outOfBoundsMessage = customMessage;
        }

        // Only the blocking, out-of-vicinity case sends here, and always with false as the second
        // argument.
        if (outOfBoundsMessage.length() > 0 && outOfVicinity && blocking) {
            alertActivity.sendLocationRequest(type, false);
        }
        LinearLayout layout;

        // Type 1 resets the international toggle. Every other type, including negative ones,
        // resets the regions toggle.
        layout = ((type == 1) ? alertActivity.internationalLayout : alertActivity.regionsLayout);
        alertActivity.setToggleState(layout, type, blocking);
    }
}
