/*
 * Robolectric tests drive the login screen through its views and read back what appears in
 * dialogs. open builds the screen through create only and then drains the main looper, while the
 * first test runs the full setup. textOf and latestDialogText flatten the most recent dialog into
 * plain text, so a test can search it for a resource string. The server test configures the SDK
 * first, clicks login, and polls the looper until the unreachable alert shows. The empty-name test
 * checks the error that is left on the field.
 */
package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login screen sends the user name and password through LoginController to the configured
 * server; with nothing listening there the code's own "server unreachable" alert comes up.
 * Every screen first asks Play services whether "verify apps" is on; Play services answers as
 * absent under Robolectric, as on a device without it, and the screen shows the app's own
 * "verify app" dialog, which holds the user there. The login is driven on the screen beneath it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Only create runs, so start and resume never happen; idling the main looper then runs what
     * create posted before the test reads or clicks views.
     */
    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theLoginScreenBuildsItsFieldsAndShowsTheVerifyAppDialog() {
        // setup runs the whole start-up through resume, so the dialog shown along the way is the
        // latest one when the looper has been idled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(ViewIds.text_login_username));
        assertNotNull(activity.findViewById(ViewIds.text_login_password));
        assertEquals(activity.getString(StringResourceIds.app_global_login_text),
                ((TextView) activity.findViewById(ViewIds.button_login_next)).getText().toString());
        // latestDialogText gives "" when no dialog exists, so a missing dialog fails this check
        // instead of throwing.
        assertTrue(latestDialogText().contains(activity.getString(StringResourceIds.google_verify_app_message)));
    }

    /**
     * Walks the view tree depth first and appends the text of every TextView, EditText and Button
     * included, each followed by a newline, so one contains call can search the whole dialog.
     */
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
        // Returning "" for no dialog lets the polling loop keep waiting without a null check.
        return dialog == null ? "" : textOf(dialog.getWindow().getDecorView());
    }

    @Test
    public void aLoginWithNothingAtTheServerShowsTheServerUnreachableAlert() throws InterruptedException {
        // The SDK is configured before the screen is built, so the login it drives runs against an
        // application already set up by SdkSetup.
        SdkSetup.configure(RuntimeEnvironment.getApplication());
        LoginActivity activity = open();
        String unreachable = activity.getString(StringResourceIds.app_global_serverUnreachable_text);
        ((EditText) activity.findViewById(ViewIds.text_login_username)).setText("jane");
        ((EditText) activity.findViewById(ViewIds.text_login_password)).setText("secret");

        activity.findViewById(ViewIds.button_login_next).performClick();

        // The answer comes back off the main thread, so each pass sleeps 50 ms and then idles the
        // main looper to run the posted alert; the 20000 ms deadline allows about 400 passes
        // before giving up.
        long deadline = System.currentTimeMillis() + 20000;
        while (!latestDialogText().contains(unreachable) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a timeout fails here; isShowing also proves the alert
        // is still up and was not dismissed.
        assertTrue(latestDialogText().contains(unreachable));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyUserNameIsRefusedOnTheField() {
        LoginActivity activity = open();
        EditText username = activity.findViewById(ViewIds.text_login_username);
        EditText password = activity.findViewById(ViewIds.text_login_password);
        password.setText("secret");

        // The user name is left empty, so the click only runs the field checks.
        activity.findViewById(ViewIds.button_login_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(username.getError());
        // The error text is the field's own hint, and the filled password gets no error.
        assertEquals(username.getHint().toString(), username.getError().toString());
        assertNull(password.getError());
    }
}
