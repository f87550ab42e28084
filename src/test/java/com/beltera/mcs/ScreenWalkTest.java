package com.beltera.mcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.beltera.mcs.views.LandingPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Walks the app from its start on a phone of 360 by 740 dp, by touch. The first screen stops where
 * its content is inflated (the inflater's service name is hidden), and what it shows the user is the
 * app's own "verify app" dialog, as Play services answers as absent; its OK closes the app. Each
 * control or text on each window must have a size, lie on the screen, and a control must take a touch
 * at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void fromTheStartEachControlShowsAndTakesATouch() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LandingPageActivity> start = Robolectric.buildActivity(LandingPageActivity.class, launch);
        try {
            start.setup();
        } catch (NullPointerException hiddenInflater) {
            // the first screen's content stops here, as on a device
        }
        ShadowLooper.idleMainLooper();

        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify.isShowing());
        List<View> controls = checkShown(verify.getWindow().getDecorView());
        assertEquals(1, controls.size());
        View ok = controls.get(0);
        assertEquals(app.getString(R.string.app_global_ok_text), ((TextView) ok).getText().toString());

        touch(ok, MotionEvent.ACTION_DOWN);
        touch(ok, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
        assertFalse(verify.isShowing());
        assertTrue(start.get().isFinishing());
    }

    /** Fails on a shown control or text of 0 px, off the screen, or that a touch at its centre misses; returns the controls. */
    private static List<View> checkShown(View root) {
        Rect screen = new Rect(0, 0, root.getResources().getDisplayMetrics().widthPixels,
                root.getResources().getDisplayMetrics().heightPixels);
        List<View> controls = new ArrayList<>();
        List<View> shown = new ArrayList<>();
        collect(root, controls, shown);
        for (View v : shown) {
            Rect at = bounds(v);
            String what = v.getClass().getSimpleName() + " " + at.toShortString();
            System.out.println(what + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
            assertFalse(what + " is 0 px", at.isEmpty());
            assertTrue(what + " is off the screen", screen.contains(at));
        }
        for (View control : controls) {
            touch(control, MotionEvent.ACTION_DOWN);
            assertTrue(control.getClass().getSimpleName() + " " + bounds(control).toShortString() + " misses a touch", control.isPressed());
            touch(control, MotionEvent.ACTION_CANCEL);
        }
        return controls;
    }

    private static void collect(View v, List<View> controls, List<View> shown) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.isClickable()) controls.add(v);
        if (v.isClickable() || (v instanceof TextView && ((TextView) v).getText().length() > 0)) shown.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), controls, shown);
        }
    }

    private static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** A touch at the control's centre, given to its window as the screen gives it. */
    private static void touch(View control, int action) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + 1, TimeUnit.MILLISECONDS);
    }
}
