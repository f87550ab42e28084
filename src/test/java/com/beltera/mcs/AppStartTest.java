package com.beltera.mcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.beltera.mcs.keystore.SecureKeyStore;
import com.beltera.mcs.sdk.internal.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's Application class starts the app through AppInitializer: web view, image loader,
 * the app's key, then the SDK configuration from the app's resources. The start stops at the
 * legacy-storage check: every preference key is a hidden (blank) string, so the flag it reads is
 * the one key that the device id was just stored under as text. The test asserts what the start
 * yields up to there.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsAppInitializerUpToTheSdkConfigurationAndStopsAtTheLegacyStorageCheck() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof MCSApplicationInstance);
        assertSame(app, MCSApplicationInstance.getInstance());
        assertNotNull(AppInitializer.getInstance().getWebView());
        assertNotNull(AppInitializer.getInstance().getPicasso());
        assertTrue(AppInitializer.getInstance().getKeyStore(app).hasKey(SecureKeyStore.DEFAULT_ALIAS));
        assertEquals(app.getString(R.string.app_cbesUrl_value) + app.getString(R.string.app_server_deploymentType_value),
                SdkConfig.getInstance().getServerUrl());

        RuntimeException stop = TestApplication.startFailure;
        assertTrue(stop instanceof ClassCastException);
        boolean inLegacyStorageCheck = false;
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(AppInitializer.class.getName())) {
                inLegacyStorageCheck = frame.getMethodName().equals("resetLegacyStorage");
                break;
            }
        }
        assertTrue(inLegacyStorageCheck);
    }

    @Test
    public void processLifecycleMovesTheAppBetweenForegroundAndBackground() {
        CardAppLifeCycleOwner owner = new CardAppLifeCycleOwner();

        owner.onAppBackground();
        assertTrue(MCSApplicationInstance.isAppInBackground());

        owner.onAppForeground();
        assertFalse(MCSApplicationInstance.isAppInBackground());
    }
}
