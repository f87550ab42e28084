/*
 * Shows NumberPickerDialog in a plain FragmentActivity under the tag "days", recreates the
 * activity, and checks that its fragment manager no longer holds the picker.
 */
package com.beltera.mcs.views.additionalalerts;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The days picker of the additional alerts screen, across the screen being built again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalAlertsActivityTest {

    @Test
    public void aScreenShowingTheDaysPickerIsBuiltAgainWithoutTheStalePicker() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        AdditionalAlertsActivity.NumberPickerDialog.newInstance(activity, (picker, oldVal, newVal) -> { },
                new AdditionalAlertsActivity.NumberPickerDialog.ValueRange(1, 30, 5), null)
                .show(activity.getSupportFragmentManager(), "days");
        // Commits the show right away so the picker really is in the manager before recreation;
        // otherwise the null check would pass without testing anything.
        activity.getSupportFragmentManager().executePendingTransactions();

        // Recreation destroys and rebuilds the activity, restoring its saved fragments.
        controller.recreate();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("days"));
    }
}
