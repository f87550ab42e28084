/*
 * Drives `CardIssuanceController` directly. One test shows the credit-check request throwing
 * before anything is sent; the others feed it parsed server answers. The navigator stub counts
 * resumeJourney calls in resumed, so 1 means the journey went on and 0 means it did not. Declines
 * and duplicates are seen through Robolectric's record of the next started activity and the
 * current activity's finishing flag. The feedback stub ignores every call.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.info.DcsInfoActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyTypeListener;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.utils.DeviceUuidStore;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A step without a screen asks the server, whose answer moves the journey to its next step or to
 * the outcome screen. The request stops at the device id; the answers are handed to the
 * controller as its request layer would hand them.
 */
@RunWith(RobolectricTestRunner.class)
public class CardIssuanceControllerTest {

    /**
     * Rebuilt in setUp for each test, so every test reads its own started-activity record and
     * finishing flag.
     */
    private Activity activity;
    /**
     * JUnit 4 makes a new test instance per test method, so this count starts at 0 in each test.
     */
    private int resumed;

    /**
     * Only resumeJourney records anything; the other navigation callbacks are stubs because no
     * test asserts on them.
     */
    private final JourneyTypeListener navigator = new JourneyTypeListener() {
        @Override
        public void selectJourneyType(Activity activity, JourneyTypeResponse.Content journeyType) {
        }

        @Override
        public void resumeJourney(Activity activity, ConfirmationCallBack callBack) {
            resumed++;
        }

        @Override
        public void launchJourney(Activity activity, ConfirmationCallBack callBack) {
        }

        @Override
        public void closeJourneyScreen(Activity activity) {
        }
    };

    /**
     * All no-ops: messages, errors, back navigation and loading changes are not checked in these
     * tests.
     */
    private final ActivityFeedbackListener feedback = new ActivityFeedbackListener() {
        @Override
        public void showMessage(Activity activity, String content, boolean isBackButton) {
        }

        @Override
        public void showError(Activity activity, ErrorType errorType, String errorMessage, boolean isBackButton) {
        }

        @Override
        public void navigateBack(Activity activity) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void dismissLoading() {
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so startActivity and finish
        // act as on a shown screen.
        activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
        // Configured in setUp, before any test builds a controller on this activity.
        SdkSetup.configure(activity);
    }

    @Test
    public void theCreditCheckRequestStopsAtTheDeviceId() {
        CardIssuanceController controller = new CardIssuanceController(activity, feedback, navigator);

        // every request of the journey carries the device id, which DeviceUuidStore reads from a
        // secure setting under a hidden name: none is there
        OndotRuntimeException stop = assertThrows(OndotRuntimeException.class, () -> controller.requestCreditCheck(activity));

        // The top stack frame being `DeviceUuidStore` shows the exception came from reading the
        // device id, not from elsewhere in the controller.
        assertEquals(DeviceUuidStore.class.getName(), stop.getStackTrace()[0].getClassName());
    }

    // The server's answers below are handed to the controller as the request layer hands them.

    @Test
    public void acceptedCreditCheckResumesTheJourney() {
        // Code 0 with accept true: resumeJourney fires exactly once, taking resumed from 0 to 1.
        new CardIssuanceController(activity, feedback, navigator).onCreditCheckResult(new Gson().fromJson(
                "{\"statusSuccess\":true,\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"accept\":true}]}",
                CreditCheckResponse.class));

        assertEquals(1, resumed);
    }

    @Test
    public void declinedCreditCheckOpensTheOutcomeScreen() {
        new CardIssuanceController(activity, feedback, navigator).onCreditCheckResult(new Gson().fromJson(
                "{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"accept\":false}]}",
                CreditCheckResponse.class));

        // Code 0 but accept false, and no statusSuccess: the journey is not resumed; instead
        // `DcsInfoActivity` is started and the current screen finishes.
        assertEquals(0, resumed);
        assertEquals(DcsInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void duplicateCardCode101OpensTheOutcomeScreen() {
        // Code 101 with a user message: no resume, and `DcsInfoActivity` opens; the finishing flag
        // is not asserted for this case.
        new CardIssuanceController(activity, feedback, navigator).onDuplicateCardCheckResult(new Gson().fromJson(
                "{\"responseStatus\":{\"responseCode\":101,\"userMessage\":\"duplicate\"}}",
                DuplicateCardCheckResponse.class));

        assertEquals(0, resumed);
        assertEquals(DcsInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
