/*
 * Updates the time zone spinner's shown text when an entry is chosen: the spinner's first child
 * gets the entry's display name and an accessibility label built from the zone prompt text and
 * that name. It reads the activity's timeZones and timeZoneSpinner fields directly.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;

class TimeZoneSelectionListener implements AdapterView.OnItemSelectedListener {
    TimeZoneSelectionListener(DonotDisturbActivity dndActivity)
    {
            activity=dndActivity;
    }

    final DonotDisturbActivity activity;
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes timeZones because the adapter was built from that list in the
            // same order; a null first child skips the update.
            TextView tmp = (TextView) parent.getChildAt(0);
            String displayName = activity.timeZones.get(position).displayName;

            if(tmp!=null) {
                activity.timeZoneSpinner.setArrowDown(tmp);
                tmp.setText(displayName);
                tmp.setContentDescription(activity.getString(StringResourceIds.app_dnd_timeZone_text) + StringDecoder.decode("1`", 63) + displayName);
            }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
