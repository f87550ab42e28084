/*
 * A tile with the card-link image and empty texts, enabled while at least one card from
 * CarouselController is on. A click logs the tile name and starts EducationalActivity, unless a
 * stored boolean preference is false. The preference defaults to true when unset, so the screen
 * opens until false is saved.
 */
package com.beltera.mcs.views.carousel.tiles;

import android.content.Intent;
import android.content.SharedPreferences;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringTable;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.carousel.EducationalActivity;
import com.beltera.mcs.views.carousel.CarouselController;

import java.util.List;

public class TileCardLink extends CarouselTiles {
	@Override
	public CarouselTiles init() {
		setTitle("");
		setSubTitle("");
		setImage(DrawableIds.tile_cardlink);
		return this;
	}

	@Override
	public boolean isEnable() {
		return isCardOn();
	}
	
	private boolean isCardOn(){
		List<OndotCard> listOndotCards = CarouselController.getInstance().getCards();
		// A null or empty card list counts as having no card on.
		if(listOndotCards != null && !listOndotCards.isEmpty()){
			for(OndotCard cards : listOndotCards){
				if(CarouselController.getInstance().isCardOn(cards)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Logs the click and opens the educational screen when it is enabled.
	 */
	@Override
	public void onTileClick(int pos){
		logger.d(StringTable.lookup(1323, ""), StringTable.lookup(5, "") + name);
		calledEducationalActivity();
	}
	
	private void calledEducationalActivity(){
		if(isEducationOn()){
			Intent intent = new Intent(mContext, EducationalActivity.class);
			// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
			// not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mContext.startActivity(intent);
		}
	}
	
	public boolean isEducationOn(){
        final String EDUCATIONAL_PREFERENCE_KEY = StringDecoder.decode("", 1029);
        SharedPreferences mSettings = mContext.getSharedPreferences(EDUCATIONAL_PREFERENCE_KEY, 0);
        return mSettings.getBoolean(StringDecoder.decode("", -47), true);
	}
}
