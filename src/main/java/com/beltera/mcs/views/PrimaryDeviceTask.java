/*
 * Asks LocationAlertActivity to mark this device as primary. onStart shows a confirm dialog with a
 * remember option, unless the stored preference already matches. In that case it sends the
 * location request directly. onFinish resets the regions toggle for the given type and flag.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;

class PrimaryDeviceTask extends EmptyListenerAdapter {
    final LocationAlertActivity alertActivity;
    final int type;
    final boolean flag;

    PrimaryDeviceTask(LocationAlertActivity locationAlertActivity, int type, boolean flag) {
        this.alertActivity = locationAlertActivity;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void onStart() {
        if (!alertActivity.matchesStoredValue(alertActivity.preferenceKey)) {
            alertActivity.showConfirmDialog(type, alertActivity.getString(StringResourceIds.app_location_setDeviceAsPrimary_text), true, true, alertActivity.getString(StringResourceIds.app_location_rememberPrimaryDevice_text), flag);
        } else {
            // The second argument here is always true, whatever flag holds.
            alertActivity.sendLocationRequest(type, true);
        }
    }

    @Override
    public void onFinish() {
        LocationAlertActivity locationAlertActivity = alertActivity;
        locationAlertActivity.setToggleState(locationAlertActivity.regionsLayout, type, flag);
    }
}
