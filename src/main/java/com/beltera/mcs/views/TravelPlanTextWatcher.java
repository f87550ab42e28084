/*
 * Keeps an InternationalTravelPlan's country input and clear button in step with the typed text.
 * It reads the plan's countryInputLayout, clearButton and countryInput fields directly. Only
 * onTextChanged does any work; the before and after callbacks are empty.
 */
package com.beltera.mcs.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class TravelPlanTextWatcher implements TextWatcher {
    /**
     * The plan whose views are updated; its views must be set before any text changes, since they
     * are used without null checks.
     */
    final InternationalTravelPlan travelPlan;

    TravelPlanTextWatcher(InternationalTravelPlan travelPlan) {
        this.travelPlan = travelPlan;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text clears a previous error, shows the clear button and drops the content
        // description.
        if (s.length() > 0) {

            if (Integer.parseInt("0") == 0) {
                travelPlan.countryInputLayout.setError(null);
            }
            if (Integer.parseInt("0") == 0) {
                travelPlan.clearButton.setVisibility(View.VISIBLE);
            }
            if (Integer.parseInt("0") == 0) {
                travelPlan.countryInput.setContentDescription(null);
            }

        } else {
            // Once the field is emptied, the clear button hides, and both input focus and
            // accessibility focus return to the country field so the user can type again.
            if (Integer.parseInt("0") == 0) {
                travelPlan.clearButton.setVisibility(View.GONE);
            }
            if (Integer.parseInt("0") == 0) {
                travelPlan.countryInput.requestFocus();
            }
            if (Integer.parseInt("0") == 0) {
                travelPlan.countryInput.setFocusable(true);
            }
            if (Integer.parseInt("0") == 0) {
                travelPlan.countryInput.setImportantForAccessibility(
                        (Integer.parseInt("0") != 0) ? 1 : View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            }
            if (Integer.parseInt("0") == 0) {
                travelPlan.countryInput.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
