package com.beltera.mcs.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen's event goes from its controller through RequestDispatcher, ConnectorService and
 * ConnectorRouter to VolleyHttpHandler, which posts it to the configured server address; with
 * nothing listening there the failure comes back to the controller and on to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestControllerTest {

    /** The screen's side: what it was told, in order. */
    private static class Screen implements ServiceCallbacks {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onConnect() {
            calls.add("connect");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onPause2() {
            calls.add("pause");
        }

        @Override
        public void onResume2() {
            calls.add("resume");
        }

        @Override
        public void onData(Map<String, Object> data) {
            calls.add("data");
        }

        @Override
        public void onError2(String message) {
            calls.add("done");
        }

        @Override
        public void onDisconnect() {
            calls.add("disconnect");
        }

        @Override
        public void onWarning(String message) {
            calls.add("warning");
        }
    }

    @Test
    public void aRequestWithNothingListeningEndsInTheErrorCallback() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkSetup.configure(activity);
        Screen screen = new Screen();
        SupportController controller = new SupportController(activity, screen);
        Map<String, Object> params = new HashMap<>();

        // The event names are hidden strings: the blank name is the one the controller answers
        controller.sendRequest("", params);
        assertEquals("connect", screen.calls.get(0));

        long deadline = System.currentTimeMillis() + 20000;
        while (!screen.calls.contains("cancel") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, screen.calls.size());
        assertEquals("cancel", screen.calls.get(1));
        assertEquals("done", screen.calls.get(2));
    }
}
