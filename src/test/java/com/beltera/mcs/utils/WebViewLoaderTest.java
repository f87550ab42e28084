package com.beltera.mcs.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.sdk.internal.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terms and settings page view: a page of the app's server, opened in the view the loader builds. */
@RunWith(RobolectricTestRunner.class)
public class WebViewLoaderTest {

    /** A site reached from the page that asks for a login gets a cancel, not the app's own credentials. */
    @Test
    public void aLoginAskedByAnotherSiteIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkSetup.configure(activity);
        WebView view = new WebViewLoader().openUrl(activity, SdkConfig.getInstance().getServerUrl() + "terms", true);
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] answered = new boolean[2];
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answered[0] = true;
            }

            @Override
            public void cancel() {
                answered[1] = true;
            }
        };

        shadowOf(view).getWebViewClient().onReceivedHttpAuthRequest(view, handler, "example.com", "realm");

        assertFalse(answered[0]);
        assertTrue(answered[1]);
    }
}
