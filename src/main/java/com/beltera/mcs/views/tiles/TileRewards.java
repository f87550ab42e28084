/*
 * Rewards tile, enabled only when a looked-up feature is supported and the shared vested points
 * string is non-empty and parses to a positive integer.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.utils.SavedItemsStore;

public class TileRewards extends Tile {


    @Override
    public Tile init() {
        setTitle(this.mContext.getString(StringResourceIds.tile_rewards_title));
        setImage(DrawableIds.tile_rewards);
        return this;
    }

    @Override
    public boolean isEnable() {
        boolean b = SavedItemsStore.getInstance(this.mContext).isFeatureSupported(StringLookup.lookup(-18, ""));
        // The null and empty checks run before parsing. For example, "0" disables the tile and
        // "120" enables it, while a non-numeric value makes parseInt throw NumberFormatException
        // out of isEnable.
        return b && TileManager.getInstance().getVestedPoints() != null && !TileManager.getInstance().getVestedPoints().isEmpty() && Integer.parseInt(TileManager.getInstance().getVestedPoints()) > 0;
    }
}
