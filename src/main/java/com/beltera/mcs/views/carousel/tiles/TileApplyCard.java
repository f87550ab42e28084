/*
 * A tile showing the apply-for-card image and texts. It is enabled only while DcsManager reports
 * isDcsEnabled for the tile's context, and a click only logs the tile name.
 */
package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;

public class TileApplyCard extends CarouselTiles {
	@Override
	public CarouselTiles init() {
		// init reads strings through mContext, so it must run after initTiles, as the factory
		// orders it.
		setImage(DrawableIds.tile_applycard);
		setTitle(mContext.getString(StringResourceIds.dcs_apply_for_new_card_title_text));
		setSubTitle(mContext.getString(StringResourceIds.dcs_apply_for_new_card_sub_title_text));
		return this;
	}

	@Override
	public boolean isEnable() {
		return isDcsEnabled(mContext);
	}	
	
	private boolean isDcsEnabled(Context context) {
		return DcsManager.getInstance().isDcsEnabled(context);
	}

	@Override
	public void onTileClick(int pos) {
		logger.d(TileApplyCard.class.getName(), name);
	}
}
