package com.beltera.mcs.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Builds the date pickers of a travel plan: the departure date opens on the start date and, for a
 * new plan, can't be before today; the return date opens on the end date and can't be before the
 * departure.
 */
public class DatePickerDialogUtils {

    private DatePickerDialogUtils() {
    }

    public static DatePickerDialog create(Context context, DatePickerDialog.OnDateSetListener listener, String title,
                                          boolean isStart, Calendar start, Calendar end, boolean isNewPlan) {
        Calendar shown = isStart ? start : end;
        if (shown == null) {
            shown = isStart || start == null ? Calendar.getInstance() : start;
        }
        DatePickerDialog dialog = new DatePickerDialog(context, listener, shown.get(Calendar.YEAR),
                shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        if (isStart) {
            if (isNewPlan) {
                dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
            }
        } else if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        return dialog;
    }
}
