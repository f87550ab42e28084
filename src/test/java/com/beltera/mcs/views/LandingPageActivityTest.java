package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ViewGroup;

import com.beltera.mcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher. It sets up the base layout (title bar, side menu, content frame) and then asks
 * for the layout inflater under a hidden service name: no service answers to it, so its own
 * landing layout, with the login and new-user buttons, is never inflated. The test asserts what
 * the start yields up to there; the login action on that layout can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

    @Test
    public void theLauncherSetsUpTheBaseLayoutAndStopsAtTheInflaterItNamesThroughAHiddenString() {
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class);

        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);

        assertEquals(LandingPageActivity.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("refreshData", stop.getStackTrace()[0].getMethodName());
        LandingPageActivity activity = controller.get();
        ViewGroup content = activity.findViewById(ViewIds.child_content);
        assertNotNull(content);
        assertEquals(0, content.getChildCount());
        assertNotNull(activity.findViewById(ViewIds.titlebar));
        assertNotNull(activity.findViewById(ViewIds.nav_view));
        assertNull(activity.findViewById(ViewIds.button_landing_login));
    }
}
