package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.logger.AppLogger;

/**
 * A tile of the landing carousel. Each subclass is created by {@link CarouselTilesFactory} from its
 * simple class name (the names in the carousel config), sets its texts and image in {@link #init()},
 * says in {@link #isEnable()} whether it is shown, and acts on a click in {@link #onTileClick(int)}.
 */
public abstract class CarouselTiles {

    protected Context mContext;
    protected String name;
    protected AppLogger logger = new AppLogger();
    private String title;
    private String subTitle;
    private int image;

    public void initTiles(Context context) {
        this.mContext = context;
        this.name = getClass().getSimpleName();
    }

    public abstract CarouselTiles init();

    public abstract boolean isEnable();

    public void onTileClick(int pos) {
        logger.d(getClass().getName(), name);
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /** The text read out for the tile: its title and subtitle, then its place among the tiles ("2 of 3"). */
    public String getTalkBack(int position, int count) {
        StringBuilder text = new StringBuilder();
        if (title != null) {
            text.append(title);
        }
        if (subTitle != null && !subTitle.isEmpty()) {
            text.append(' ').append(subTitle);
        }
        text.append(' ').append(position).append(' ')
                .append(mContext.getString(StringResourceIds.of_for_page_indicator)).append(' ').append(count);
        return text.toString();
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
