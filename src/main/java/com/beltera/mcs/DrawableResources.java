package com.beltera.mcs;

/** Ids of the app's drawable resources, as the code names them. */
public final class DrawableResources {
    public static final int app_icon = R.drawable.app_icon;
}
