package com.beltera.mcs;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The holders' fixed numbers, as the code reads them (the alert dialog's icon and its "verify app"
 * message, the click-to-call title, the link colour), reach the resources of the same name in the
 * table that aapt built.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void heldNumbersThatTheCodeReadsNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("google_verify_app_message", resources.getResourceEntryName(StringResourceIds.google_verify_app_message));
        assertEquals("click_to_call_activate_card_title",
                resources.getResourceEntryName(StringResourceIds.click_to_call_activate_card_title));
        assertEquals("alert_icon", resources.getResourceEntryName(DrawableIds.alert_icon));
        assertEquals("color_hyperlinks_text", resources.getResourceEntryName(ColorResources.color_hyperlinks_text));
    }
}
