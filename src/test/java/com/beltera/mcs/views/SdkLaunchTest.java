package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A host app's part: it initialises the SDK and launches screen 1; the launch goes through
 * LandingPageDecider and opens the home, the dashboard. The host's CardAppInitializer.initialize
 * stops at DeviceUuidStore (CardAppSdkTest), so the SDK is given its configuration through
 * CardAppSDK.initialize. The dashboard sets up the base layout and stops where it asks for the
 * layout inflater under a hidden service name (as the launcher does), so its own layout is not
 * inflated.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLaunchTest {

    @Test
    public void screenOneFromAHostOpensTheHomeWithTheHostsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        CardAppSDK.initialize(app, SdkSetup.configuration(app));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the app opened before the host's launch is not what this test looks at
        }
        CardAppScreenParams params = new CardAppScreenParams(1);
        params.putExtra("a key of the host's own", "c-1");

        CardAppScreenManager.getInstance().launch(params);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LandingScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-1", started.getStringExtra("a key of the host's own"));
        // the launch is used up: a back press in the app does not open it again
        assertNull(CardAppScreenManager.getInstance().getScreenParams());

        ActivityController<LandingScreenActivity> home = Robolectric.buildActivity(LandingScreenActivity.class, started);
        NullPointerException stop = assertThrows(NullPointerException.class, home::create);
        assertEquals(LandingScreenActivity.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("refreshData", stop.getStackTrace()[0].getMethodName());
        ViewGroup content = home.get().findViewById(ViewIds.child_content);
        assertEquals(0, content.getChildCount());
        assertNotNull(home.get().findViewById(ViewIds.nav_view));
    }
}
