package com.beltera.mcs.views.clicktocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.widgets.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A card action by phone, as the manage-card screen hands it over: the manager offers to call the
 * number of the card's click-to-call model, and the user's yes goes to the dialer. The call
 * permission's name is a hidden string, so the dialer's check finds it not granted and hands
 * the screen the permission request; the dialling stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickToCallManagerTest {

    @Test
    public void theOfferedCallGoesToTheDialerWhichAsksForThePermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] permissionRequests = {0};
        ClickToCallManager.ClickToCallListener listener = new ClickToCallManager.ClickToCallListener() {
            @Override
            public void requestLocationPermissions() {
                permissionRequests[0]++;
            }

            @Override
            public void onRefresh() {
            }
        };

        ClickToCallManager.getInstance().handleFeature(activity, ClickToCallManager.FEATURE_TYPE.SET_PIN, true,
                ClickToCallModel.create("Bank", "5550100"), listener);

        CustomDialog offer = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(activity.getString(StringResourceIds.click_to_call_setpin_text),
                ((TextView) offer.findViewById(ViewIds.title)).getText().toString());
        offer.findViewById(ViewIds.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, permissionRequests[0]);
        ClickToCallManager.getInstance().onPermissionGranted();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
