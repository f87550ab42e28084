package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Registration: the help link opens TellMeMoreRegistration; its "restart" answer (1002) lets the user register again.
 * Screens are opened through onCreate; each shows the app's "verify app" dialog over itself, Play
 * services answering as absent (see LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class UserRegistrationActivityTest {

    private UserRegistrationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegistrationActivity.class);
        // As CardDetailBaseActivity.openRegistration does.
        intent.putExtra(com.beltera.mcs.StringDecoder.decode("", -107), UserRegistrationActivity.RegistrationState.START);
        UserRegistrationActivity activity = Robolectric.buildActivity(UserRegistrationActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void helpLinkOpensRegistrationHelp() {
        UserRegistrationActivity activity = open();

        activity.helpLink.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TellMeMoreRegistration.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void restartAnswerEnablesRegisterAgain() {
        UserRegistrationActivity activity = open();
        activity.registerButton.setEnabled(false);

        activity.onResult(UserRegistrationActivity.REQUEST_HELP, 1002, null);

        assertTrue(activity.registerButton.isEnabled());
    }
}
