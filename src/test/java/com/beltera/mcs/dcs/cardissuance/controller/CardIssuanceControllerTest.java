package com.beltera.mcs.dcs.cardissuance.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.QueuedRequests;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.info.DcsInfoActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyTypeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The answer the server gives to a step without a screen, handed to the request layer's listener,
 * moves the journey to its next step or to the outcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CardIssuanceControllerTest {

    private Activity activity;
    private int resumed;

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
        activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
    }

    @Test
    public void acceptedCreditCheckResumesTheJourney() throws Exception {
        new CardIssuanceController(activity, feedback, navigator).requestCreditCheck(activity);

        QueuedRequests.answerLast("{\"statusSuccess\":true,\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"accept\":true}]}");

        assertEquals(1, resumed);
    }

    @Test
    public void declinedCreditCheckOpensTheOutcomeScreen() throws Exception {
        new CardIssuanceController(activity, feedback, navigator).requestCreditCheck(activity);

        QueuedRequests.answerLast("{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"accept\":false}]}");

        assertEquals(0, resumed);
        assertEquals(DcsInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void duplicateCardCode101OpensTheOutcomeScreen() throws Exception {
        new CardIssuanceController(activity, feedback, navigator).requestDuplicateCardCheck(activity);

        QueuedRequests.answerLast("{\"responseStatus\":{\"responseCode\":101,\"userMessage\":\"duplicate\"}}");

        assertEquals(0, resumed);
        assertEquals(DcsInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
