package com.beltera.mcs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The holders' fixed numbers reach the resource table that aapt built. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedStringIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("app_version", context.getResources().getResourceEntryName(StringResourceIds.app_version));
        assertEquals("Navigate home", context.getString(StringResourceIds.abc_action_bar_home_description));
        assertEquals("wednesday_complete", context.getResources().getResourceEntryName(StringResourceIds.wednesday_complete));
    }

    @Test
    public void pinnedDrawableAndColorIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("abc_ab_share_pack_mtrl_alpha", context.getResources().getResourceEntryName(DrawableIds.abc_ab_share_pack_mtrl_alpha));
        assertEquals("abc_background_cache_hint_selector_material_dark",
                context.getResources().getResourceEntryName(ColorResources.abc_background_cache_hint_selector_material_dark));
    }
}
