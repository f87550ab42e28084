package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.beltera.mcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/**
 * The side menu: an item picked in the drawer opens the screen the base class names for it; the
 * title bar's link, switched on in bools.xml, goes back.
 * Driven on a base-class screen as created (its "verify app" dialog is up, see LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDrawerActivityTest {

    @Test
    public void theManagePortfolioItemOpensAccountManagement() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // screens opened while starting up are not what this test looks at
        }

        boolean handled = activity.onNavigationItemSelected(new RoboMenuItem(ViewIds.item_manage_portfolio));

        assertTrue(handled);
        Intent started = shadow.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AccountManagement.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theTitleBarLinkSwitchedOnGoesBack() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.titlebar_right_link).performClick();

        assertTrue(activity.isFinishing());
    }
}
