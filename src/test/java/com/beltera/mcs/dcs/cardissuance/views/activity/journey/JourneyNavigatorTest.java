/*
 * Checks `JourneyNavigator`'s mapping from `JourneyType` to screen class and its effects on the
 * current activity, read through Robolectric's shadow. The checks cover which Intent is started,
 * which extras it carries and whether the current activity finishes. A helper builds a plain
 * resumed Activity whose Intent may carry the stay-open extra. startJourney is checked for every
 * type that has a screen, for one without a screen, and with the extra set. startUserAcceptance is
 * checked for both issuance policies.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dcs.cardissuance.manager.JourneyType;
import com.beltera.mcs.dcs.cardissuance.views.activity.cardselection.CardSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.completion.JourneyCompletionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform.DynamicFormActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.IssuanceProcessingActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.signature.SignatureActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions.TermsAndConditionsActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.dualcard.UserAcceptanceDualCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard.UserAcceptanceSingleCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useridentification.UserIdentificationActivity;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants$CARD_ISSUANCE_POLICY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Each journey step type opens its screen; the screen it leaves closes unless asked to stay. */
@RunWith(RobolectricTestRunner.class)
public class JourneyNavigatorTest {

    /**
     * Builds the screen the navigator leaves; with stay false its Intent has no extra, and the
     * first test shows such a screen is finished.
     */
    private Activity currentScreen(boolean stay) {
        Intent intent = new Intent();
        if (stay) {
            // A true value under the key `StringLookup.decode` returns for 0x005F is what keeps
            // the current screen open, as screenAskedToStayIsNotClosed shows.
            intent.putExtra(StringLookup.decode(0x005F, ""), true);
        }
        return Robolectric.buildActivity(Activity.class, intent).setup().get();
    }

    @Test
    public void eachStepTypeWithAScreenOpensThatScreenWithItsContentIds() {
        // LinkedHashMap keeps insertion order, and the type's name is the assertion message, so a
        // failure names the step type whose screen is wrong.
        Map<JourneyType, Class<?>> screens = new LinkedHashMap<>();
        screens.put(JourneyType.USER_IDENTIFICATION, UserIdentificationActivity.class);
        screens.put(JourneyType.CARD_SELECTION, CardSelectionActivity.class);
        screens.put(JourneyType.DYNAMIC_FORM, DynamicFormActivity.class);
        screens.put(JourneyType.TERMS_AND_CONDITIONS, TermsAndConditionsActivity.class);
        screens.put(JourneyType.SIGNATURE, SignatureActivity.class);
        screens.put(JourneyType.PUSH_PROVISIONING, DcsPushProvisioningActivity.class);
        screens.put(JourneyType.ISSUANCE_PROCESSING, IssuanceProcessingActivity.class);
        screens.put(JourneyType.JOURNEY_COMPLETION, JourneyCompletionActivity.class);
        // The same two ids go to every screen and must come back equal as the serializable extra
        // under the key decoded from 0x01FB.
        ArrayList<Integer> contentIds = new ArrayList<>(Arrays.asList(4, 5));

        for (Map.Entry<JourneyType, Class<?>> screen : screens.entrySet()) {
            // A fresh activity per step type, since each call finishes it and its started-intent
            // record must hold only this step's launch.
            Activity current = currentScreen(false);
            JourneyNavigator.startJourney(current, current, screen.getKey(), contentIds, false);

            Intent next = shadowOf(current).getNextStartedActivity();
            assertEquals(screen.getKey().name(), screen.getValue().getName(), next.getComponent().getClassName());
            assertEquals(contentIds, next.getSerializableExtra(StringLookup.decode(0x01FB, "")));
            assertTrue(current.isFinishing());
        }
    }

    @Test
    public void stepWithoutAScreenOpensNothing() {
        Activity current = currentScreen(false);

        // CREDIT_CHECK maps to no class, as the null from getActivityClass confirms, so
        // startJourney starts nothing and leaves the current screen running.
        JourneyNavigator.startJourney(current, current, JourneyType.CREDIT_CHECK, new ArrayList<>(), false);

        assertNull(JourneyNavigator.getActivityClass(JourneyType.CREDIT_CHECK));
        assertNull(shadowOf(current).getNextStartedActivity());
        assertFalse(current.isFinishing());
    }

    @Test
    public void screenAskedToStayIsNotClosed() {
        Activity current = currentScreen(true);

        // With the stay extra set, DYNAMIC_FORM still opens its screen, but the current one is not
        // finished.
        JourneyNavigator.startJourney(current, current, JourneyType.DYNAMIC_FORM, new ArrayList<>(), false);

        assertEquals(DynamicFormActivity.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
        assertFalse(current.isFinishing());
    }

    @Test
    public void offerAcceptanceOpensTheSingleOrDualCardScreenByIssuancePolicy() {
        Activity current = currentScreen(false);
        // SINGLE_CARD opens the single-card acceptance screen; a fresh activity is then built for
        // DUAL_CARD so the two launches are read from separate records.
        JourneyNavigator.startUserAcceptance(current, DcsUiConstants$CARD_ISSUANCE_POLICY.SINGLE_CARD);
        assertEquals(UserAcceptanceSingleCardActivity.class.getName(),
                shadowOf(current).getNextStartedActivity().getComponent().getClassName());

        current = currentScreen(false);
        JourneyNavigator.startUserAcceptance(current, DcsUiConstants$CARD_ISSUANCE_POLICY.DUAL_CARD);
        assertEquals(UserAcceptanceDualCardActivity.class.getName(),
                shadowOf(current).getNextStartedActivity().getComponent().getClassName());
    }
}
