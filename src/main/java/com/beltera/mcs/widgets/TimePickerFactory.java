/*
 * A static helper that passes its arguments unchanged to a new TimePickerDialog; the private
 * constructor keeps it from being instantiated.
 */
package com.beltera.mcs.widgets;

import android.app.TimePickerDialog;
import android.content.Context;

/** Builds the time pickers of the do-not-disturb screen. */
public class TimePickerFactory {

    private TimePickerFactory() {
    }

    public static TimePickerDialog create(Context context, TimePickerDialog.OnTimeSetListener listener,
                                          int hourOfDay, int minute, boolean is24HourView) {
        // The dialog is returned unshown.
        return new TimePickerDialog(context, listener, hourOfDay, minute, is24HourView);
    }
}
