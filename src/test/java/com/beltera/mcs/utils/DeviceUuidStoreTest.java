package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** The device id the store keeps is read back by every later store. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUuidStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceIdThatIsNoUuidIsRefusedAndTheKeptIdStays() {
        // a device id kept from an earlier start (the store's file and key names read as empty here)
        UUID kept = UUID.randomUUID();
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", kept.toString()).commit();
        DeviceUuidStore store = new DeviceUuidStore(context);

        try {
            store.setUuid("device-1234");
            fail();
        } catch (IllegalArgumentException expected) {
        }

        assertEquals(kept, new DeviceUuidStore(context).getUuid());
    }
}
