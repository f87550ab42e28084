/*
 * Tile offering card activation. init sets its localized title and icon, and the tile is enabled
 * only while the shared TileManager reports the card as inactive.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;

public class TileActivateCard extends Tile {

    @Override
    public Tile init() {
        setTitle(this.mContext.getString(StringResourceIds.tile_activate_card_title));
        setImage(DrawableIds.tile_activate_card);
        return this;
    }

    @Override
    public boolean isEnable() {
        // Reads the flag stored through TileManager.setCardActive, so that flag must be set before
        // initUI builds the tiles.
        return !TileManager.getInstance().isCardActive();
    }
}
