package com.beltera.mcs.dcs.cardissuance.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.beltera.mcs.dcs.api.QueuedRequests;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestString;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.cardselection.CardSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.GetPlasticCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.IssuanceProcessingActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.CardChoicePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The step screens send their own step's request, not a new ask for the step they stand on; the
 * server's answer fills the screen or moves the journey on.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyStepScreensTest {

    private static final String SUCCESS = "{\"responseStatus\":{\"responseCode\":0}}";

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the step's button; the request it sends goes out as a form POST. */
    private static void pressContinue(Activity screen) throws Exception {
        find(screen.getWindow().getDecorView(), Button.class).performClick();
        Request<?> request = QueuedRequests.last();
        assertTrue(request instanceof DcsVolleyRequestString);
        assertEquals(Request.Method.POST, request.getMethod());
    }

    /** Once the step's request is answered, the journey asks the server for its next step. */
    private static void assertJourneyGoesOn() throws Exception {
        List<Request<?>> sent = new ArrayList<>();
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(request);
            }
        };
        QueuedRequests.queue().addRequestEventListener(listener);
        try {
            QueuedRequests.answerLast(SUCCESS);
        } finally {
            QueuedRequests.queue().removeRequestEventListener(listener);
        }
        assertEquals(1, sent.size());
        assertEquals(Request.Method.GET, sent.get(0).getMethod());
    }

    @Test
    public void cardSelectionPagesThroughTheOfferedCards() throws Exception {
        CardSelectionActivity screen = Robolectric.buildActivity(CardSelectionActivity.class).create().get();
        assertEquals(Request.Method.GET, QueuedRequests.last().getMethod());

        QueuedRequests.answerLast("{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{},{}]}");

        ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
        assertTrue(pager.getAdapter() instanceof CardChoicePagerAdapter);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void cardSelectionSendsTheCardDetailsThenTheJourneyGoesOn() throws Exception {
        CardSelectionActivity screen = Robolectric.buildActivity(CardSelectionActivity.class).create().get();

        pressContinue(screen);

        assertJourneyGoesOn();
    }

    @Test
    public void issuanceProcessingKeepsTheIssuedCardForTheInstantIssuanceScreen() throws Exception {
        IssuanceProcessingActivity screen = Robolectric.buildActivity(IssuanceProcessingActivity.class).create().get();
        pressContinue(screen);

        QueuedRequests.answerLast("{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"applicationReferenceId\":\"APP-9\"}]}");

        assertEquals("APP-9", DcsManager.getInstance().getInstantCardInfoData().getApplicationReferenceId());
        // which screen shows it hangs on the card issuance policy, a hidden string: none opens
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void plasticCardStepReportsItsStatusThenTheJourneyGoesOn() throws Exception {
        GetPlasticCardActivity screen = Robolectric.buildActivity(GetPlasticCardActivity.class).create().get();

        pressContinue(screen);

        assertJourneyGoesOn();
    }
}
