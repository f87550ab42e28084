/*
 * Turns the plans into a list dialog with the given heading and an OK button, and shows it unless
 * the activity is finishing; the dialog is returned in both cases so the caller can still dismiss
 * it.
 */
package com.beltera.mcs.views.travelplan;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.beltera.mcs.StringResourceIds;

import java.util.List;

/** Shows the travel plan countries of the user's shared cards under a heading. */
public final class TravelPlanNavigator {

    private TravelPlanNavigator() {
    }

    public static AlertDialog show(Activity activity, String heading, List<TravelPlan> plans, boolean cancelable) {
        // A null list gives an empty array, so the dialog shows only the heading and OK.
        String[] names = new String[plans != null ? plans.size() : 0];
        for (int i = 0; i < names.length; i++) {
            TravelPlan plan = plans.get(i);
            // Falls back to the country id when the name is null or empty: a plan with name "" and
            // id "X1" is listed as "X1".
            names[i] = plan.getCountryName() != null && !plan.getCountryName().isEmpty()
                    ? plan.getCountryName() : plan.getCountryId();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(heading)
                .setItems(names, null)
                .setPositiveButton(StringResourceIds.app_global_ok_text, null)
                .setCancelable(cancelable)
                .create();
        // Showing a dialog over a finishing activity can fail with a window-token error, so in
        // that case the dialog is built but not shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
