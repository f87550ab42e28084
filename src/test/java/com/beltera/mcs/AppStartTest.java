package com.beltera.mcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.keystore.SecureKeyStore;
import com.beltera.mcs.utils.DeviceUuidStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's Application class starts the app through AppInitializer: web view, image loader,
 * the app's key, then the SDK configuration from the app's resources. Building that configuration
 * asks DeviceUuidStore for the device id, which it derives from a secure setting whose name is a
 * hidden string: nothing is found under it, and the start stops there, before the configuration
 * reaches the SDK. On a device the process ends there. The test asserts what the start yields up
 * to the stop.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsAppInitializerUpToTheDeviceIdAndStopsInDeviceUuidStore() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof MCSApplicationInstance);
        assertSame(app, MCSApplicationInstance.getInstance());
        assertNotNull(AppInitializer.getInstance().getWebView());
        assertNotNull(AppInitializer.getInstance().getPicasso());
        assertTrue(AppInitializer.getInstance().getKeyStore(app).hasKey(SecureKeyStore.DEFAULT_ALIAS));

        RuntimeException stop = TestApplication.startFailure;
        assertTrue(stop instanceof OndotRuntimeException);
        assertTrue(stop.getCause() instanceof NullPointerException);
        assertEquals(DeviceUuidStore.class.getName(), stop.getStackTrace()[0].getClassName());
        boolean inConfigureSdk = false;
        for (StackTraceElement frame : stop.getStackTrace()) {
            inConfigureSdk |= frame.getClassName().equals(AppInitializer.class.getName())
                    && frame.getMethodName().equals("configureSdk");
        }
        assertTrue(inConfigureSdk);
    }
}
