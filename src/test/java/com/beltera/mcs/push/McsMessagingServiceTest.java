package com.beltera.mcs.push;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.widgets.CustomDialog;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A push message arriving while a screen is open goes through PushCreatorRouter to
 * PushNotificationView, which shows it in that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class McsMessagingServiceTest {

    @Test
    public void aMessageWhileTheAppIsInFrontIsShownInTheOpenScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MCSApplicationInstance.setForeground(true);
        McsMessagingService service = Robolectric.buildService(McsMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        // the message's keys are hidden strings: this entry is under a name of the sender's own
        bundle.putString("a key of the sender's own", "Card used at the store");

        service.onMessageReceived(new RemoteMessage(bundle));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog instanceof CustomDialog);
        assertTrue(dialog.isShowing());
    }
}
