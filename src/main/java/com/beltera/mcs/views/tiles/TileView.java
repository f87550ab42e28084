/*
 * View for one tile: a LinearLayout that inflates the tile_item layout into itself and offers
 * setters for its text and image. The image comes either from a tile's drawable resource, tinted
 * with the app icon color unless the tile is the add-to-wallet tile, or from a URL that Picasso
 * loads with the rewards drawable as placeholder. Each view takes zero width and weight 1, so
 * tiles in one row split the width equally.
 */
package com.beltera.mcs.views.tiles;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.core.content.ContextCompat;

public class TileView extends LinearLayout {
    private Context context;
    private ImageView tileImage;
    private TextView tileName;

    public TileView(Context context) {
        this(context, null);
    }

    public TileView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout is attached to this view, so the lookups below search inside it.
        View tileView = inflater.inflate(LayoutIds.tile_item, this, true);
        tileImage = tileView.findViewById(ViewIds.tile_item_image);
        tileName = tileView.findViewById(ViewIds.tile_item_text);
        // Makes the whole cell focusable, clickable and exposed to accessibility services as a
        // single target.
        setFocusable(true);
        setClickable(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Zero width with weight 1 lets the parent LinearLayout share out the row's width; for
        // example, four tiles each get a quarter.
        LinearLayout.LayoutParams tileLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        tileLayoutParams.weight = 1f;
        setLayoutParams(tileLayoutParams);
    }

    public void setTileImage(Tile tile) {
        tileImage.setImageDrawable(ContextCompat.getDrawable(context, tile.getImage()));

        // The name is compared exactly, case included, against the add-to-wallet string resource.
        // Every other tile's icon gets an SRC_IN tint, which paints the drawable's opaque shape in
        // the app icon color.
        if (!tile.getName().equals(context.getString(StringResourceIds.tile_add_Card_to_wallet))) {
            tileImage.setColorFilter(ContextCompat.getColor(context, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
        }
    }


    public void setTileImage(String path) {
        // Picasso loads the image asynchronously into tileImage, and the rewards drawable shows
        // until the load completes.
        RequestCreator requestCreator = Picasso.get().load(path);
        requestCreator.placeholder(DrawableIds.tile_rewards);
        requestCreator.into(tileImage, new Callback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void setTileName(String name) {
        tileName.setText(name);
    }
}
