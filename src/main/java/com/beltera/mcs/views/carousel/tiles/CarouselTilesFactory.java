/*
 * Builds carousel tiles by reflection. getTiles puts a decoded prefix before the given name, loads
 * that class, creates it with its no-argument constructor, then calls initTiles with the context
 * before init. One lazily created factory instance holds the logger used for both outcomes.
 */
package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.logger.AppLogger;

public class CarouselTilesFactory {
	private static CarouselTilesFactory instance;
	protected AppLogger logger;
	
	private CarouselTilesFactory() {
		logger = new AppLogger();
	}
	
	public static CarouselTilesFactory getInstance(){
		if(instance == null){
			instance = new CarouselTilesFactory();
		}
		return instance;
	}
	
	/**
	 * Instantiates the tile class with the given simple name and initializes it.
	 * Returns null if the class cannot be created.
	 */
	public CarouselTiles getTiles(Context context, String name){
		CarouselTiles carouselTiles = null;
		try {
			Class<?> myClass = (Class<?>) Class.forName(StringDecoder.decode("", 3) + name);
			carouselTiles = (CarouselTiles) myClass.newInstance();
			carouselTiles.initTiles(context);
			carouselTiles.init();
			logger.d(StringDecoder.decode("", -98), carouselTiles.toString());
		}catch(Exception e){
			logger.d(StringDecoder.decode("", 85), StringDecoder.decode("", -21) + name);
			// Also throws away a tile that was created but then failed in initTiles or init, so a
			// caller gets either a fully set-up tile or null.
			carouselTiles = null;
		}
		return carouselTiles;
	}
}
