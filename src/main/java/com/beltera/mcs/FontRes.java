package com.beltera.mcs;

/** Ids of the app's font resources, as the code names them. */
public final class FontRes {
    public static final int roboto = R.font.roboto;
}
