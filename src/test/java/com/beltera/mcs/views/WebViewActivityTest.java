package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web page screen: opened through createIntent, as the card-free-cash terms link does, it loads the given page.
 * Screens are opened through onCreate; each shows the app's "verify app" dialog over itself, Play
 * services answering as absent (see LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlItWasOpenedWith() {
        Intent intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(),
                "https://127.0.0.1/terms", "Terms", "tag", "name", null, "https://127.0.0.1/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://127.0.0.1/terms", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
