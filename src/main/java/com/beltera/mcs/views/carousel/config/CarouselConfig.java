package com.beltera.mcs.views.carousel.config;

import java.util.List;

/**
 * The landing carousel's configuration, read with Gson from {@code R.raw.carousel_config}: how many
 * tiles may show, their priority order (tile names) and the tiles with their texts and image names.
 */
public class CarouselConfig {

    private int maxDisplableCount;
    private List<String> priority;
    private List<CarouselItem> carouselItems;

    public int getMaxDisplableCount() {
        return maxDisplableCount;
    }

    public List<String> getPriority() {
        return priority;
    }

    public List<CarouselItem> getCarouselItems() {
        return carouselItems;
    }
}
