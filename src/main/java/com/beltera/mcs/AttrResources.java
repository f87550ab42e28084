package com.beltera.mcs;

/** Ids of the app's attr resources, as the code names them. */
public final class AttrResources {
    public static final int color_attr_app_hyperlink = R.attr.color_attr_app_hyperlink;
}
