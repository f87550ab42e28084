package com.beltera.mcs.dcs.cardissuance.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.dcs.cardissuance.controller.IssuancePresenter;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.cardselection.CardSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.GetPlasticCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.IssuanceProcessingActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.CardChoicePagerAdapter;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.utils.DeviceUuidStore;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The step screens send their own step's request, not a new ask for the step they stand on; the
 * server's answer fills the screen or moves the journey on. Every request of the journey carries
 * the device id, which DeviceUuidStore reads from a secure setting under a hidden name: none is
 * there, so each request stops there. The answers are handed over as the request layer would.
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

    private static void stopsAtTheDeviceId(ThrowingRunnable request) {
        OndotRuntimeException stop = assertThrows(OndotRuntimeException.class, request);
        assertEquals(DeviceUuidStore.class.getName(), stop.getStackTrace()[0].getClassName());
    }

    /** Presses the step's button; the request it sends stops at the device id. */
    private static void pressContinue(Activity screen) {
        stopsAtTheDeviceId(() -> find(screen.getWindow().getDecorView(), Button.class).performClick());
    }

    /** The step's request succeeded: the journey asks the server for its next step, which stops too. */
    private static void assertJourneyGoesOn(ThrowingRunnable answer) {
        stopsAtTheDeviceId(answer);
    }

    private static CardSelectionActivity openCardSelection() {
        ActivityController<CardSelectionActivity> controller = Robolectric.buildActivity(CardSelectionActivity.class);
        // the screen asks for the offered cards as it opens
        stopsAtTheDeviceId(controller::create);
        return controller.get();
    }

    @Before
    public void setUp() {
        SdkSetup.configure(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cardSelectionPagesThroughTheOfferedCards() {
        CardSelectionActivity screen = openCardSelection();

        screen.onProductListReceived(new Gson().fromJson(
                "{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{},{}]}", ProductListResponse.class));

        ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
        assertTrue(pager.getAdapter() instanceof CardChoicePagerAdapter);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void cardSelectionSendsTheCardDetailsThenTheJourneyGoesOn() {
        CardSelectionActivity screen = openCardSelection();

        pressContinue(screen);

        assertJourneyGoesOn(() -> screen.onBaseResponse(new Gson().fromJson(SUCCESS, BaseDcsResponse.class)));
    }

    @Test
    public void issuanceProcessingKeepsTheIssuedCardForTheInstantIssuanceScreen() {
        IssuanceProcessingActivity screen = Robolectric.buildActivity(IssuanceProcessingActivity.class).create().get();
        pressContinue(screen);

        new IssuancePresenter(screen, screen).onInstantCardInfoLoaded(new Gson().fromJson(
                "{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"applicationReferenceId\":\"APP-9\"}]}",
                InstantCardInfoResponse.class));

        assertEquals("APP-9", DcsManager.getInstance().getInstantCardInfoData().getApplicationReferenceId());
        // which screen shows it hangs on the card issuance policy, a hidden string: none opens
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void plasticCardStepReportsItsStatusThenTheJourneyGoesOn() {
        GetPlasticCardActivity screen = Robolectric.buildActivity(GetPlasticCardActivity.class).create().get();

        pressContinue(screen);

        assertJourneyGoesOn(() -> ApplicationFlowManager.getInstance().onSuccess(new Gson().fromJson(SUCCESS, BaseDcsResponse.class)));
    }

    @Test
    public void pushProvisioningStaysOpenWhenItResumesWithoutAWallet() {
        ActivityController<DcsPushProvisioningActivity> controller = Robolectric.buildActivity(DcsPushProvisioningActivity.class);
        // the screen sends the wallet's id as it opens
        stopsAtTheDeviceId(controller::create);

        // the device has no wallet, so the wallet-id lookup on resume fails
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(controller.get().isFinishing());
    }
}
