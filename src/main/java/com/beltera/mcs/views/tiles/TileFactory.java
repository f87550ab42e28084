/*
 * Lazily created singleton that builds tiles by reflection. It joins a looked-up package prefix
 * with the given simple name to form a class name and creates an instance through the no-argument
 * constructor. It then binds the context and runs init, returning the ready tile, or null when any
 * step fails.
 */
package com.beltera.mcs.views.tiles;

import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.logger.AppLogger;

public class TileFactory {
    private static TileFactory instance;
    protected AppLogger logger = new AppLogger();

    private TileFactory() {
    }

    public static TileFactory getInstance() {
        if (instance == null) {
            instance = new TileFactory();
        }
        return instance;
    }

    public Tile getTile(Context context, String name) {
        try {
            Tile tile = (Tile) Class.forName(StringLookup.lookup(83, "") + name).newInstance();
            // initTile receives the context first because the subclasses' init methods read
            // mContext to resolve their titles.
            tile.initTile(context);
            tile.init();
            return tile;
        } catch (Exception e) {
            return null;
        }
    }
}
