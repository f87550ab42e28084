/*
 * Checks that FormViewFactory.createSpinner fills each spinner only from the options map passed to
 * that call. A second spinner built after the first shows its own single option, not the first
 * spinner's list or a merged one.
 */
package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Each drop-down field offers the options of its own field (the field's keys read as empty here). */
@RunWith(RobolectricTestRunner.class)
public class FormViewFactoryTest {

    @Test
    public void secondSpinnerOffersItsOwnOptions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> first = Collections.<String, Object>singletonMap("", Arrays.asList("Checking", "Savings"));
        Map<String, Object> second = Collections.<String, Object>singletonMap("", Arrays.asList("Monthly"));

        // Both maps use the same empty key, so the option lists are told apart only by which map
        // each call receives.
        Spinner firstSpinner = FormViewFactory.createSpinner(activity, "", first, "account");
        Spinner secondSpinner = FormViewFactory.createSpinner(activity, "", second, "period");

        assertEquals(2, firstSpinner.getAdapter().getCount());
        assertEquals(1, secondSpinner.getAdapter().getCount());
        // The single item must be the second map's own value, not a carried-over "Checking".
        assertEquals("Monthly", secondSpinner.getAdapter().getItem(0));
    }
}
