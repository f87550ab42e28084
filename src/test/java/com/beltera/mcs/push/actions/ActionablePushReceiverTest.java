package com.beltera.mcs.push.actions;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.model.PushNavHander;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A notification action reaches the receiver, which first drops the navigation a previous push
 * left pending. The extras naming the action are hidden strings, so this is where it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionablePushReceiverTest {

    @Test
    public void anActionDropsThePendingPushNavigation() {
        Context context = RuntimeEnvironment.getApplication();
        PushNavHander.getSharedInstance(context).setNavigatingViaPush(true);

        new ActionablePushReceiver().onReceive(context, new Intent());

        assertFalse(PushNavHander.getSharedInstance(context).isNavigatingViaPush());
    }
}
