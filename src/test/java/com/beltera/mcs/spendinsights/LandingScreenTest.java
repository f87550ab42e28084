package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.http.VolleyHttpHandler;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import com.beltera.mcs.spendinsights.controller.SpendInsightsDataController;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.views.transaction.TransactionListTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The dashboard as a host app's launch opens it (see SdkLaunchTest): its creation stops in
 * refreshData, where it asks for the layout inflater under a hidden service name, so its lists and
 * labels are never inflated; the title bar of the base layout is there.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest {

    private Application app;
    private ActivityController<LandingScreenActivity> home;

    private LandingScreenActivity openHome() {
        app = RuntimeEnvironment.getApplication();
        // the host's CardAppInitializer.initialize stops at DeviceUuidStore: the SDK takes its configuration directly
        CardAppSDK.initialize(app, SdkSetup.configuration(app));
        CardAppScreenManager.getInstance().launch(new CardAppScreenParams(1));
        Intent started;
        do {
            started = shadowOf(app).getNextStartedActivity();
        } while (!LandingScreenActivity.class.getName().equals(started.getComponent().getClassName()));
        home = Robolectric.buildActivity(LandingScreenActivity.class, started);
        NullPointerException stop = assertThrows(NullPointerException.class, home::create);
        assertEquals("refreshData", stop.getStackTrace()[0].getMethodName());
        return home.get();
    }

    private static OndotCard card(String id) {
        OndotCard card = new OndotCard();
        card.setcardId(id);
        return card;
    }

    /**
     * The cards arrive as CardAccountLoader hands them; onItem takes them and stops at the spend
     * label, which was never inflated. The server's card token then comes with saved messages
     * (onData shows them); OK on the first message goes on with the token.
     */
    private View okOnTheFirstMessageFor(LandingScreenActivity home, String cardToken) {
        assertThrows(NullPointerException.class, () -> home.onItem(1, new ArrayList<>(Arrays.asList(card("7"), card("8")))));
        home.showMessagesDialog(new ArrayList<>(Arrays.asList("First", "Second")), cardToken);
        return ShadowDialog.getShownDialogs().get(0).findViewById(ViewIds.button1);
    }

    @Test
    public void theTokenOfOneOfTheUsersCardsGoesOnToOpenThatCard() {
        LandingScreenActivity home = openHome();
        View ok = okOnTheFirstMessageFor(home, "8");

        // The card's detail is launched through the screen's result helper, as a tap on its row
        // does; BaseDrawerActivity makes that helper after the creation step that stopped.
        NullPointerException stop = assertThrows(NullPointerException.class, ok::performClick);
        assertEquals("verifyAccessAndProceed", stop.getStackTrace()[0].getMethodName());
        assertTrue(stop.getMessage(), stop.getMessage().contains("getDrawerHelper"));
    }

    @Test
    public void aTokenOfNoLoadedCardOpensNothing() {
        LandingScreenActivity home = openHome();

        okOnTheFirstMessageFor(home, "9").performClick();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    /**
     * The dashboard's request 102, as its onCreate makes it after the creation step that stopped,
     * reads the stored transactions through TransactionListTask. The app's database can't be
     * opened (its schema statements are hidden), so the task hands back an empty list; onStatus
     * takes it as its transactions and stops at the header, which was never inflated.
     */
    @Test
    public void theDashboardsRequest102BringsTheTransactionsListToOnStatus() throws InterruptedException {
        LandingScreenActivity home = openHome();

        new SpendInsightsDataController().loadInsights(102, home, home);

        NullPointerException stop = null;
        for (int i = 0; i < 500 && stop == null; i++) {
            try {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            } catch (NullPointerException e) {
                stop = e;
            }
        }
        assertEquals("onStatus", stop.getStackTrace()[0].getMethodName());
        assertTrue(stop.getMessage(), stop.getMessage().contains("viewAllTransactionsLabel"));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(TransactionListTask.class.getName())));
    }

    @Test
    public void theTitleBarsRefreshButtonAnswersToTheDashboard() {
        LandingScreenActivity home = openHome();
        // a signed-in user: the session a login keeps
        SessionCookieStore.setSessionId("s-1", home);

        home.setupViews();

        View refresh = home.findViewById(ViewIds.image_main_top_bar_right_button);
        assertSame(home, shadowOf(refresh).getOnClickListener());
        // its requests find no server: drop them, so that their errors don't reach the next test
        VolleyHttpHandler.getInstance().cancelAllRequests();
    }

    /**
     * With TalkBack on, each resume of the dashboard brings the focus to its title, half a second
     * later from the base screen and a second later from the dashboard, both on the screen's own
     * thread.
     */
    @Test
    public void aResumeFocusesTheTitleOnTheScreensThread() {
        openHome();
        AccessibilityManager accessibility = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        List<Thread> focusedOn = new ArrayList<>();
        home.get().titleView = new TextView(home.get());
        home.get().titleView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                focusedOn.add(Thread.currentThread());
            }
        });
        home.postResume();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(Arrays.asList(Looper.getMainLooper().getThread(), Looper.getMainLooper().getThread()), focusedOn);
    }
}
