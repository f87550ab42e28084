package com.beltera.mcs;

/** Ids of the app's drawable resources, as the code names them. */
public final class DrawableRes {
    public static final int img_holder_map = R.drawable.img_holder_map;
    public static final int streetview_thumb = R.drawable.streetview_thumb;
}
