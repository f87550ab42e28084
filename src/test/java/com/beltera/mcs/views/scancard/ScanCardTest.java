package com.beltera.mcs.views.scancard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dyneti.android.dyscan.CreditCard;
import com.dyneti.android.dyscan.DyScanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Card scan as a screen starts it through {@link CameraPermissionHandler}. The camera permission's
 * name is a hidden string, so the handler asks for it (request 1022) instead of launching; the scan
 * screen itself (request 1012) lays itself out with an inflater whose service name is hidden, so the
 * tests stop at its launch and at the result it gives back, or hand it its camera view directly.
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

    /** The scan screen with its camera view at hand, as its layout cannot be inflated here. */
    public static class ScanScreen extends ScanActivity {
        final DyScanView scanView = new DyScanView(RuntimeEnvironment.getApplication());

        @Override
        @SuppressWarnings("unchecked")
        public <T extends View> T findViewById(int id) {
            return (T) scanView;
        }
    }

    /** A card that expires in September 2027 is delivered with the expiry 0927. */
    @Test
    public void scannedCardExpiringInASingleDigitMonthDeliversAFourDigitExpiry() throws Exception {
        ScanScreen screen = Robolectric.buildActivity(ScanScreen.class).get();
        Method setup = ScanActivity.class.getDeclaredMethod("setupScanView");
        setup.setAccessible(true);
        setup.invoke(screen);
        Field listener = DyScanView.class.getDeclaredField("resultListener");
        listener.setAccessible(true);

        ((DyScanView.DyScanResultListener) listener.get(screen.scanView))
                .onSuccess(new CreditCard("4111111111111111", 9, 2027));

        final ScannedCardDetails[] delivered = new ScannedCardDetails[1];
        new CameraPermissionHandler(screen).onActivityResult(1012, shadowOf(screen).getResultIntent(),
                details -> delivered[0] = details);
        assertEquals("0927", delivered[0].getExpiryDate());
    }
}
