/*
 * Tile whose title and icon come from string and drawable resources. It is enabled only when
 * SavedItemsStore supports a decoded feature key and ListPreferences holds an entry for a second
 * decoded key.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.SavedItemsStore;

public class TileCFC extends Tile {

    @Override
    public Tile init() {
        setTitle(this.mContext.getString(StringResourceIds.tile_cfc_title));
        setImage(DrawableIds.tile_cfc);
        return this;
    }

    @Override
    public boolean isEnable() {
        // Both keys are decoded on every call, and the preference lookup runs only when the
        // feature check passes.
        return SavedItemsStore.getInstance(this.mContext).isFeatureSupported(StringDecoder.decode("", 3))
                && ListPreferences.getInstance(this.mContext).hasEntryFor(StringDecoder.decode("", 56));
    }
}
