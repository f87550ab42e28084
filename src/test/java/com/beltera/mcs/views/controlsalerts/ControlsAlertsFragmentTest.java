/*
 * Builds ControlsAlertsFragment pages from a ControlAlertItem whose data carries a
 * ControlAlertBitmap, then checks what the page shows and which alert preference it passes on.
 * cardData fixes the bitmap's alert and auth bits and keeps the other constructor arguments the
 * same in every test. showPage commits the fragment into the activity's content view synchronously
 * and idles the looper. The tests then read the page either as a flat list of texts or by finding
 * one TextView by its exact text and clicking it. The Host activity implements the fragment's
 * listener so that preference choices are recorded in order.
 */
package com.beltera.mcs.views.controlsalerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertBitmap;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertDynamicAttributeValue;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The controls and alerts pages as the pager builds them: each row sums up the card's rules from its bitmaps; the
 * controls page offers the alerts sent for the controls.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsAlertsFragmentTest {

    /**
     * Only the two bitmaps vary between tests: alertEnabled becomes the alert bitmap and
     * authEnabled the auth bitmap, each an int of bit flags such as 1 << 30 or (1 << 2) | (1 <<
     * 5). The three booleans and the empty CardSummary and dynamic attribute value are the same
     * for every page.
     */
    private static ControlAlertData cardData(int alertEnabled, int authEnabled) {
        ControlAlertBitmap bitmap = new ControlAlertBitmap();
        bitmap.setAlertEnabledBitmap(alertEnabled);
        bitmap.setAuthEnabledBitmap(authEnabled);
        return new ControlAlertData(true, true, false, bitmap, new CardSummary(), new ControlAlertDynamicAttributeValue());
    }

    /**
     * Walks the view tree depth first, adding each TextView's text before visiting deeper views,
     * so the list follows the hierarchy's order. Views that are neither TextView nor ViewGroup add
     * nothing, and String.valueOf turns a null text into "null".
     */
    private static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView) {
            result.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    /**
     * Stands in for the pages' screen, ControlsAlertsActivity, whose creation stops on the hidden name of its
     * inflater service; it keeps the alert preferences the page hands it.
     */
    public static class Host extends FragmentActivity implements ControlsAlertsFragment.ControlsAlertsListener {
        /**
         * Preferences are appended in the order the page reports them, so the test can compare
         * them against an ordered list.
         */
        final List<ControlsAlertsFragment.AlertPreference> chosen = new ArrayList<>();

        @Override
        public void onPreferenceRowClick(ControlsAlertsFragment.Type type, ControlsAlertsFragment.PreferenceRowType rowType) {
        }

        @Override
        public void onAlertPreferenceSelected(ControlsAlertsFragment.AlertPreference preference) {
            chosen.add(preference);
        }
    }

    /**
     * commitNow attaches the fragment synchronously, so getView returns the page's view right
     * away; idling the looper then runs anything posted during setup.
     */
    private static View showPage(FragmentActivity activity, ControlsAlertsFragment.Type type, ControlAlertData data) {
        ControlsAlertsFragment fragment = ControlsAlertsFragment.newInstance(new ControlAlertItem("page", type, data));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    /**
     * Each call makes a fresh FragmentActivity, so every page is built on its own host and only
     * its texts are returned.
     */
    private static List<String> showPage(ControlsAlertsFragment.Type type, ControlAlertData data) {
        return texts(showPage(Robolectric.buildActivity(FragmentActivity.class).setup().get(), type, data));
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the string exactly, or
     * null if none matches. Callers click the result directly, so a missing text fails with a
     * NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void controlsPageSummarisesTheLocationRulesThatAreOn() {
        // Auth bits 2 (my location) and 5 (my region) on.
        FragmentActivity context = Robolectric.buildActivity(FragmentActivity.class).get();
        // The auth bitmap is (1 << 2) | (1 << 5) = 4 + 32 = 36, and no alert bits are set.
        List<String> shown = showPage(ControlsAlertsFragment.Type.CONTROL, cardData(0, (1 << 2) | (1 << 5)));

        String myLocation = context.getString(StringResourceIds.my_location);
        // The region title is trimmed so that spaces around the resource text do not stop it
        // matching inside the summary; one text holding both phrases is enough for the test to
        // pass.
        String myRegion = context.getString(StringResourceIds.title_my_region).trim();
        boolean summaryShown = false;
        for (String text : shown) {
            if (text.contains(myLocation) && text.contains(myRegion)) {
                summaryShown = true;
            }
        }
        // The shown texts serve as the failure message, so a miss prints what the page did
        // display.
        assertTrue(shown.toString(), summaryShown);
    }

    @Test
    public void controlsPageHandsTheChosenAlertPreferenceToItsScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Both bitmaps are zero, and the page is shown in Host so that its listener records the
        // choices.
        View page = showPage(host, ControlsAlertsFragment.Type.CONTROL, cardData(0, 0));

        // There are two clicks in order: no-alert is expected to report CONTROLS_ONLY, and
        // selected-alerts STORED_THRESHOLD.
        find(page, host.getString(StringResourceIds.controls_alerts_preference_no_alert)).performClick();
        find(page, host.getString(StringResourceIds.controls_alerts_preference_selected_alerts)).performClick();

        assertEquals(Arrays.asList(ControlsAlertsFragment.AlertPreference.CONTROLS_ONLY,
                ControlsAlertsFragment.AlertPreference.STORED_THRESHOLD), host.chosen);
    }

    @Test
    public void alertsPageShowsDisabledRowsForAnUnblockedCardWithNoAlerts() {
        FragmentActivity context = Robolectric.buildActivity(FragmentActivity.class).get();
        // With both bitmaps zero, some text must equal the disabled label and none may equal the
        // my-location label.
        List<String> shown = showPage(ControlsAlertsFragment.Type.ALERT, cardData(0, 0));

        assertTrue(shown.toString(), shown.contains(context.getString(StringResourceIds.disabled)));
        assertFalse(shown.toString(), shown.contains(context.getString(StringResourceIds.my_location)));
    }

    @Test
    public void alertsPageBlanksDisabledRowsOfABlockedCard() {
        // Bit 30 of the alert bitmap: the card's controls block it.
        FragmentActivity context = Robolectric.buildActivity(FragmentActivity.class).get();
        // The alert bitmap is 1 << 30 = 1073741824, its only set bit; with it set, no text on the
        // page may equal the disabled label.
        List<String> shown = showPage(ControlsAlertsFragment.Type.ALERT, cardData(1 << 30, 0));

        assertFalse(shown.toString(), shown.contains(context.getString(StringResourceIds.disabled)));
    }
}
