package com.beltera.mcs.views.appraterpompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rating prompt as its callers reach it: AppRatePromptManager.getInstance (BaseDrawerActivity's
 * onResume, then trigger from the card, alert and travel screens). Its preference keys are hidden
 * strings, so on a first start the product version it stores and the default-state flag it reads
 * back next share one key; building the manager stops there, before any event is counted or any
 * threshold checked. The test asserts that last step: the version is stored, then the read fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatePromptManagerTest {

    @Test
    public void firstStartStoresTheVersionThenStopsOnItsHiddenKeys() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode("", -27 - 60), Context.MODE_PRIVATE);
        prefs.edit().clear().commit();

        assertThrows(ClassCastException.class, () -> AppRatePromptManager.getInstance(context));

        assertEquals(context.getString(StringResourceIds.app_product_version),
                prefs.getString(StringLookup.lookup(91, ""), null));
    }
}
