package com.beltera.mcs.views.tiles;

import android.content.Context;

/**
 * A quick-action tile of the card home. Each subclass is created by {@link TileFactory} from its
 * simple class name (the names in the tile priority array), sets its title and image in
 * {@link #init()} and says in {@link #isEnable()} whether it applies to the shown card.
 */
public abstract class Tile {

    protected Context mContext;
    protected String name;
    private String title;
    private int image;
    private boolean added;

    public void initTile(Context context) {
        this.mContext = context;
        this.name = getClass().getSimpleName();
    }

    public abstract Tile init();

    public abstract boolean isEnable();

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
