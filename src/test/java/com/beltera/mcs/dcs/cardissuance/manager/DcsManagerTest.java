package com.beltera.mcs.dcs.cardissuance.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.android.volley.Request;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.QueuedRequests;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestString;
import com.beltera.mcs.dcs.cardissuance.views.activity.completion.JourneyCompletionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The drawer's "get new card" item starts the issuance through DcsManager. */
@RunWith(RobolectricTestRunner.class)
public class DcsManagerTest {

    @Test
    public void drawerItemStartsTheIssuanceAndAsksForTheLocationPermission() {
        JourneyCompletionActivity activity = Robolectric.buildActivity(JourneyCompletionActivity.class, new Intent()).create().get();

        activity.onNavigationItemSelected(new RoboMenuItem(ViewIds.item_get_new_card));

        assertTrue(DcsManager.getInstance().isCardIssuanceActive());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1114, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void grantedStartAsksTheServerForPendingApplications() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();

        DcsManager.getInstance().startIssuance(activity, new ActivityFeedbackListener() {
            @Override
            public void showMessage(Activity activity, String content, boolean isBackButton) {
            }

            @Override
            public void showError(Activity activity, ErrorType errorType, String errorMessage, boolean isBackButton) {
            }

            @Override
            public void navigateBack(Activity activity) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void dismissLoading() {
            }
        }, true);

        assertFalse(DcsManager.getInstance().isCardIssuanceActive());
        Request<?> request = QueuedRequests.last();
        assertTrue(request instanceof DcsVolleyRequestString);
        assertEquals(Request.Method.GET, request.getMethod());
    }

    @Test
    public void leavingTheJourneyEndsAWaitingStart() {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
        DcsManager.getInstance().startIssuance(activity, null, false);
        assertTrue(DcsManager.getInstance().isCardIssuanceActive());

        JourneyNavigator.exitJourney(activity);

        assertFalse(DcsManager.getInstance().isCardIssuanceActive());
        assertTrue(activity.isFinishing());
    }
}
