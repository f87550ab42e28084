/*
 * Seeds one session id in both the shared user model and the SDK session store, builds the service
 * through its create step, and then removes its task. It then checks that both ids are gone, that
 * isRunning reports false and that the service stopped itself.
 */
package com.beltera.mcs.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkSession;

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
        // Both stores get a value first, so the later checks show that onTaskRemoved cleared them.
        MCSUserModel.getSharedInstance(context).setOndotSessionId("session-1");
        SdkSession.getInstance().getStore().setSessionId("session-1");
        MCSAppService service = Robolectric.buildService(MCSAppService.class).create().get();

        service.onTaskRemoved(new Intent());

        // TextUtils.isEmpty is true for both null and an empty string, so either way of clearing
        // the model passes.
        assertTrue(TextUtils.isEmpty(MCSUserModel.getSharedInstance(context).getOndotSessionId()));
        assertNull(SdkSession.getInstance().getStore().getSessionId());
        assertFalse(MCSAppService.isRunning());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
