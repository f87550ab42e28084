package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Registration: a card handed over is shown and its id returned on success; the help link opens TellMeMoreRegistration;
 * its "restart" answer (1002) lets the user register again.
 * Screens are opened through onCreate only: BaseDrawerActivity.onResume builds the rating prompt manager, which stops on its hidden preference keys
 * (see AppRatePromptManagerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class UserRegistrationActivityTest {

    private UserRegistrationActivity open(Intent intent) {
        UserRegistrationActivity activity = Robolectric.buildActivity(UserRegistrationActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private UserRegistrationActivity open() {
        // As the landing page's "new user" opens it: a plain intent.
        return open(new Intent(RuntimeEnvironment.getApplication(), UserRegistrationActivity.class));
    }

    /**
     * As CardDetailBaseActivity.openRegistration opens it: its extras all land under one blank key, so the card read
     * back is the last value put, the card's group id; the screen shows it as the card and returns it on success.
     */
    @Test
    public void openedForACardShowsItAndReturnsItsIdOnSuccess() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegistrationActivity.class);
        intent.putExtra(StringDecoder.decode("", -107), UserRegistrationActivity.RegistrationState.START);
        intent.putExtra(StringDecoder.decode("", -60), "card-7");
        intent.putExtra(StringDecoder.decode("", -47), "XXXX1234");
        intent.putExtra(StringDecoder.decode("", 45), "pno");
        intent.putExtra(StringDecoder.decode("", 6), "debit");
        intent.putExtra(StringDecoder.decode("", 80), "Jo");
        intent.putExtra(StringDecoder.decode("", 2067), "G5678");
        UserRegistrationActivity activity = open(intent);

        activity.onSuccess();

        assertEquals(activity.getString(StringResourceIds.app_card_number_prefix_text) + "5678",
                activity.statusText.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("G5678", shadowOf(activity).getResultIntent().getStringExtra(StringLookup.lookup(13, "")));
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
