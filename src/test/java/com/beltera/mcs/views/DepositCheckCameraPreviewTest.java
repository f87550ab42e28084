package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Check capture, opened as the capture home opens it for the back of the check. The camera is asked
 * for under a hidden service name and is not reached, so the picture is handed to the screen's own
 * processing as the camera's image reader would hand it.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositCheckCameraPreviewTest {

    private static Intent backOfTheCheck(Context context) {
        // as DepositCheckCaptureHome opens the screen for the back of the check
        Intent intent = new Intent(context, DepositCheckCameraPreview.class);
        intent.putExtra(StringLookup.lookup(481, ""), StringLookup.lookup(3, ""));
        intent.putExtra(StringLookup.lookup(5, ""), StringLookup.lookup(231, ""));
        intent.putExtra(StringLookup.lookup(141, ""), context.getString(StringResourceIds.camera_back));
        return intent;
    }

    /**
     * The home's extras sit under hidden keys, which read as the key that onResume checks: the screen
     * returns there before it starts its camera thread, so a pause then has no thread to stop.
     */
    @Test
    public void pausingTheScreenOpenedForTheBackOfTheCheckIsNoError() {
        ActivityController<DepositCheckCameraPreview> controller = Robolectric.buildActivity(
                DepositCheckCameraPreview.class, backOfTheCheck(RuntimeEnvironment.getApplication())).setup();

        controller.pause();
    }

    @Test
    public void aProcessedPictureIsKeptAsCapturedSoThePreviewNoLongerTakesTouches() throws Exception {
        DepositCheckCameraPreview activity = Robolectric.buildActivity(DepositCheckCameraPreview.class,
                backOfTheCheck(RuntimeEnvironment.getApplication())).setup().get();

        activity.new ProcessImageTask(new byte[]{1, 2, 3}).execute();
        for (int i = 0; i < 50 && activity.uploadButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, activity.uploadButton.getVisibility());
        long now = SystemClock.uptimeMillis();
        assertFalse(activity.textureView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
