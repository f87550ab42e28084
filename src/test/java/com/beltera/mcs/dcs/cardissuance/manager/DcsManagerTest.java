/*
 * Follows issuance starts through the `DcsManager` singleton and what isCardIssuanceActive reports
 * at each stop. The flag is set after a drawer start that halts at the permission request. It ends
 * false after a start with the permission flag true halts at the device id. It is set by a waiting
 * start and cleared again when `JourneyNavigator.exitJourney` leaves the journey.
 */
package com.beltera.mcs.dcs.cardissuance.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.views.activity.completion.JourneyCompletionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyNavigator;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.utils.DeviceUuidStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The drawer's "get new card" item starts the issuance through DcsManager. */
@RunWith(RobolectricTestRunner.class)
public class DcsManagerTest {

    @Test
    public void drawerItemStartsTheIssuanceAndStopsAtTheHiddenLocationPermission() {
        // Only created, not resumed; onNavigationItemSelected is then called directly with a fake
        // menu item rather than through a tap.
        JourneyCompletionActivity activity = Robolectric.buildActivity(JourneyCompletionActivity.class, new Intent()).create().get();

        // the location permission is asked for under its hidden name, which AndroidX refuses
        assertThrows(IllegalArgumentException.class,
                () -> activity.onNavigationItemSelected(new RoboMenuItem(ViewIds.item_get_new_card)));

        // The active flag is already set when the permission request throws, and Robolectric
        // recorded no requested permission.
        assertTrue(DcsManager.getInstance().isCardIssuanceActive());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantedStartAsksTheServerForPendingApplicationsAndStopsAtTheDeviceId() {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
        SdkSetup.configure(activity);

        // the request carries the device id, which DeviceUuidStore reads from a secure setting
        // under a hidden name: none is there
        OndotRuntimeException stop = assertThrows(OndotRuntimeException.class,
                () -> DcsManager.getInstance().startIssuance(activity, null, true));

        // With the third argument true the start goes straight to the server request; the flag
        // ends false although the request never left.
        assertEquals(DeviceUuidStore.class.getName(), stop.getStackTrace()[0].getClassName());
        assertFalse(DcsManager.getInstance().isCardIssuanceActive());
    }

    @Test
    public void leavingTheJourneyEndsAWaitingStart() {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
        // Passing false takes the permission path, which throws as in the drawer test but leaves
        // the flag set: a start still waiting.
        assertThrows(IllegalArgumentException.class, () -> DcsManager.getInstance().startIssuance(activity, null, false));
        assertTrue(DcsManager.getInstance().isCardIssuanceActive());

        // exitJourney clears the active flag and also finishes the activity it is given.
        JourneyNavigator.exitJourney(activity);

        assertFalse(DcsManager.getInstance().isCardIssuanceActive());
        assertTrue(activity.isFinishing());
    }
}
