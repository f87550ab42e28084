/*
 * Supplies ViewPager pages from a list of carousel tiles, inflating one view per tile with its
 * image, title, subtitle and accessibility text, and passing page clicks to the callback given at
 * construction. instantiateItem builds each page from getTile and the bind helpers. setTiles swaps
 * the list, and because getItemPosition returns POSITION_NONE, the pager then rebuilds every page.
 * The list is kept as the given reference, not copied, so changes the caller makes to it appear
 * after the next data-set change.
 */
package com.beltera.mcs.views.carousel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter {
    private Context context;
    private List<CarouselTiles> tileList;
    private OnTileClickCallback clickCallback;

    /**
     * A null list is replaced with an empty one so that getCount and getTile start from a non-null
     * list.
     */
    public CarouselPagerAdapter(List<CarouselTiles> list, Context context, OnTileClickCallback onTileClickCallback) {
        tileList = list;
        if (list == null) {
            tileList = new ArrayList<>();
        }
        this.context = context;
        clickCallback = onTileClickCallback;
    }

    private void bindTileImage(int position, ImageView icon, CarouselTiles tile) {
        // An image value of 0 means no image, so the icon and its background tint are left as the
        // layout defines them.
        if (tile.getImage() != 0) {
            icon.setImageResource(tileList.get(position).getImage());
            if (icon.getBackground() != null) {
                icon.getBackground().setTint(ContextCompat.getColor(context,
                        ColorResources.color_app_icon_image));
            }
        }
    }

    private void bindTileText(TextView tileTitle, TextView tileSubTitle, CarouselTiles tile) {
        // For the tile whose name matches this looked-up name, the title and subtitle are joined
        // with a space on one line, for example "Balance" and "10" become "Balance 10", and the
        // subtitle view is hidden.
        if (tile.getName().equalsIgnoreCase(StringLookup.decode(51, "G}ysVhivb_|l{"))) {
            tileTitle.setText(tile.getTitle() + " " + tile.getSubTitle());
            tileSubTitle.setVisibility(View.GONE);
            return;
        }
        tileTitle.setText(tile.getTitle());
        tileSubTitle.setText(tile.getSubTitle());
        tileSubTitle.setVisibility(View.VISIBLE);
    }

    private void onItemClick(CarouselTiles tile, int position, View view) {
        OnTileClickCallback onTileClickCallback = clickCallback;
        if (onTileClickCallback != null) {
            onTileClickCallback.onTileClick(view, tile, position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView((View) object);
        } catch (CarouselPagerAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public int getCount() {
        try {
            if (tileList != null) {
                return tileList.size();
            }
        } catch (CarouselPagerAdapter$ArrayOutOfBoundsException e) {
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is not attached during inflation because it is added explicitly further down,
        // at index 0.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.carousel_item, container, false);
        ImageView icon = itemView.findViewById(ViewIds.icon);
        TextView tileTitle = itemView.findViewById(ViewIds.carouselTxtTitle);
        TextView tileSubTitle = itemView.findViewById(ViewIds.carouselTxtSubTitle);
        final CarouselTiles t = getTile(position);
        if (t != null) {
            bindTileImage(position, icon, t);
            // With no subtitle, only the title is shown. With neither a title nor a subtitle, both
            // text views are hidden, but the page is still added.
            if (TextUtils.isEmpty(t.getSubTitle()) ) {
                tileSubTitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(t.getTitle()) ) {
                    tileTitle.setVisibility(View.GONE);
                } else {
                    tileTitle.setText(t.getTitle());
                }
            } else {
                bindTileText(tileTitle, tileSubTitle, t);
            }
            // The talkback text gets a 1-based position, so the first of three tiles passes 1 and
            // 3.
            itemView.setContentDescription(t.getTalkBack(position + 1, getCount()));
            itemView.setOnClickListener(onClick -> onItemClick(t, position, onClick));
            container.addView(itemView, 0);
        } else {
            // When getTile returns null, the page is not attached, but it is still returned as the
            // key object for that position.
            container.removeView(itemView);
        }
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        try {
            return view.equals(object);
        } catch (CarouselPagerAdapter$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * Any exception from the lookup, such as an index past the end, yields null instead of
     * propagating.
     */
    public CarouselTiles getTile(int position) {
        try {
            return tileList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null list keeps the current tiles, but the change is signalled either way.
     */
    public void setTiles(List<CarouselTiles> tiles) {
        if (tiles != null) {
            tileList = tiles;
        }
        notifyDataSetChanged();
    }

    // Forces the pager to recreate every page when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Receives the clicked page view, its tile and the tile's zero-based position.
     */
    public interface OnTileClickCallback {
        void onTileClick(View v, CarouselTiles tile, int position);
    }
}
