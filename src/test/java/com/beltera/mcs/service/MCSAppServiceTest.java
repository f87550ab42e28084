package com.beltera.mcs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Swiping the app away from the recent tasks ends the user's session and stops the service. */
@RunWith(RobolectricTestRunner.class)
public class MCSAppServiceTest {

    @Test
    public void removingTheTaskEndsTheSession() {
        Context context = RuntimeEnvironment.getApplication();
        MCSUserModel.getSharedInstance(context).setOndotSessionId("session-1");
        MCSAppService service = Robolectric.buildService(MCSAppService.class).create().get();

        service.onTaskRemoved(new Intent());

        assertTrue(TextUtils.isEmpty(MCSUserModel.getSharedInstance(context).getOndotSessionId()));
        assertEquals(SessionManager.State.ENDED, SessionManager.getInstance().getState());
        assertFalse(MCSAppService.isRunning());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
