package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltera.mcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Instant-access passcode: an empty field is not an attempt and leaves the dialog open. A filled-in
 * passcode first hides the keyboard through an input-method service whose name is a hidden string,
 * so that path stops before the attempt is counted and is not tested here. The stored user is read
 * through the passcode row's item URI, whose scheme is a hidden string, so no provider answers it and
 * no row comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantAccessAuthorizationDialogActivityTest {

    private InstantAccessAuthorizationDialogActivity open() {
        InstantAccessActivity.resetAuthorizationAttempts();
        InstantAccessAuthorizationDialogActivity activity =
                Robolectric.buildActivity(InstantAccessAuthorizationDialogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void emptyPasscodeIsNotAnAttempt() {
        InstantAccessAuthorizationDialogActivity activity = open();

        activity.findViewById(ViewIds.button_instant_access_dialog_authorize).performClick();

        assertFalse(activity.isFinishing());
        assertEquals(0, InstantAccessActivity.getAuthorizationAttempts());
    }

    @Test
    public void thePasscodeRowIsReadThroughItsItemUri() {
        InstantAccessAuthorizationDialogActivity activity = open();

        assertNull(activity.queryPasscodeCursor());
    }
}
