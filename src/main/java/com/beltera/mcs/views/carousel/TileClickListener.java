/*
 * Callback for a carousel tile click with its view and index.
 */
package com.beltera.mcs.views.carousel;

import android.view.View;

import com.beltera.mcs.views.carousel.tiles.CarouselTiles;

public interface TileClickListener {
    void onTileClick(View view, CarouselTiles tile, int index);
}
