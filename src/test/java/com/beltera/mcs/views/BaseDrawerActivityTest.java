package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

import com.beltera.mcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The side menu: an item picked in the drawer opens the screen the base class names for it; the
 * title bar's link, switched on in bools.xml, goes back.
 * Driven on a base-class screen as created (its "verify app" dialog is up, see LoginActivityTest).
 * The base class also themes a screen before its content is set (full screen for the passcode
 * screen) and colours its root (the dispute dialog); both screens then stop where they ask for the
 * layout inflater under a hidden service name.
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
    public void thePasscodeScreenHidesTheStatusBarBeforeItsContentIsSet() {
        ActivityController<PasscodeActivity> controller = Robolectric.buildActivity(PasscodeActivity.class);

        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);

        assertEquals("refreshData", stop.getStackTrace()[0].getMethodName());
        int visible = controller.get().getWindow().getDecorView().getWindowInsetsController().getRequestedVisibleTypes();
        assertEquals(0, visible & WindowInsets.Type.statusBars());
    }

    @Test
    public void theDisputeDialogClearsTheRootBackground() {
        ActivityController<OFWTransDisputeDialogActivity> controller =
                Robolectric.buildActivity(OFWTransDisputeDialogActivity.class);

        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);

        assertEquals("refreshData", stop.getStackTrace()[0].getMethodName());
        ColorDrawable background = (ColorDrawable) controller.get().findViewById(ViewIds.layoutMain).getBackground();
        assertEquals(0, background.getColor());
    }

    @Test
    public void theTitleBarLinkSwitchedOnGoesBack() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.titlebar_right_link).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesTheDrawer() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.drawerLayout.openDrawer(Gravity.START, false);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    /** With TalkBack on, each resume brings the focus to the title half a second later, on the screen's own thread. */
    @Test
    public void aResumeFocusesTheTitleOnTheScreensThread() {
        AccessibilityManager accessibility = (AccessibilityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        Thread[] focusedOn = new Thread[1];
        controller.get().titleView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                focusedOn[0] = Thread.currentThread();
            }
        });

        controller.start().resume().postResume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(Looper.getMainLooper().getThread(), focusedOn[0]);
    }
}
