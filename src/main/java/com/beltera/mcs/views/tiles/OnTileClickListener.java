/*
 * Callback contract through which a click on a tile view reaches its handler, which receives the
 * clicked Tile itself.
 */
package com.beltera.mcs.views.tiles;

public interface OnTileClickListener {
    void onTileClick(Tile currentTile);
}
