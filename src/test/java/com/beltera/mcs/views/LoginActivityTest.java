package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.AppStateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login screen sends the user name and password through LoginController to the configured
 * server; with nothing listening there the code's own "server unreachable" alert comes up.
 * Its resume stops at the base class's session flag: every preference key is a hidden (blank)
 * string, and the one key holds the device id the start stored as text, so the flag read throws.
 * The login itself is driven on the screen as created, where its fields and button are in place.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theLoginScreenBuildsItsFieldsAndItsResumeStopsAtTheSessionFlag() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).create();
        LoginActivity activity = controller.get();

        assertNotNull(activity.findViewById(ViewIds.text_login_username));
        assertNotNull(activity.findViewById(ViewIds.text_login_password));
        assertEquals(activity.getString(StringResourceIds.app_global_login_text),
                ((TextView) activity.findViewById(ViewIds.button_login_next)).getText().toString());
        ClassCastException stop = assertThrows(ClassCastException.class,
                () -> controller.start().postCreate(null).resume());
        boolean atTheSessionFlag = false;
        for (StackTraceElement frame : stop.getStackTrace()) {
            atTheSessionFlag |= frame.getClassName().equals(AppStateUtils.class.getName())
                    && frame.getMethodName().equals("getSessionFlag");
        }
        assertTrue(atTheSessionFlag);
    }

    private static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(textOf(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : textOf(dialog.getWindow().getDecorView());
    }

    @Test
    public void aLoginWithNothingAtTheServerShowsTheServerUnreachableAlert() throws InterruptedException {
        LoginActivity activity = open();
        String unreachable = activity.getString(StringResourceIds.app_global_serverUnreachable_text);
        ((EditText) activity.findViewById(ViewIds.text_login_username)).setText("jane");
        ((EditText) activity.findViewById(ViewIds.text_login_password)).setText("secret");

        activity.findViewById(ViewIds.button_login_next).performClick();

        long deadline = System.currentTimeMillis() + 20000;
        while (!latestDialogText().contains(unreachable) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(latestDialogText().contains(unreachable));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyUserNameIsRefusedOnTheField() {
        LoginActivity activity = open();
        EditText username = activity.findViewById(ViewIds.text_login_username);
        EditText password = activity.findViewById(ViewIds.text_login_password);
        password.setText("secret");

        activity.findViewById(ViewIds.button_login_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(username.getError());
        assertEquals(username.getHint().toString(), username.getError().toString());
        assertNull(password.getError());
    }

    @Test
    public void anEmptyPasswordIsRefusedOnTheField() {
        LoginActivity activity = open();
        EditText username = activity.findViewById(ViewIds.text_login_username);
        EditText password = activity.findViewById(ViewIds.text_login_password);
        username.setText("jane");

        activity.findViewById(ViewIds.button_login_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(username.getError());
        assertNotNull(password.getError());
        assertEquals(password.getHint().toString(), password.getError().toString());
    }
}
