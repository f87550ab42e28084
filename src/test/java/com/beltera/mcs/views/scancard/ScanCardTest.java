package com.beltera.mcs.views.scancard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Card scan as a screen starts it through {@link CameraPermissionHandler}. The camera permission's
 * name is a hidden string, so the handler asks for it (request 1022) instead of launching; the scan
 * screen itself (request 1012) lays itself out with an inflater whose service name is hidden, so the
 * tests stop at its launch and at the result it gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCardTest {

    @Test
    public void scanRequestAsksForTheCameraPermissionFirst() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new CameraPermissionHandler(host).requestCameraPermission();

        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(1022, request.requestCode);
    }

    /** The launcher opens the scan screen for request 1012; when it comes back without a card, no card is delivered. */
    @Test
    public void scanScreenThatFindsNoCardDeliversNone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DefaultScanCardLauncher().launch(host);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1012, started.requestCode);
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());

        final ScannedCardDetails[] delivered = new ScannedCardDetails[1];
        new CameraPermissionHandler(host).onActivityResult(started.requestCode, null, details -> delivered[0] = details);

        assertNull(delivered[0]);
    }
}
