package com.beltera.mcs;

/** Ids of the app's raw resources, as the code names them. */
public final class RawIds {
    public static final int mapstyle_dark = R.raw.mapstyle_dark;
    public static final int mapstyle_standard = R.raw.mapstyle_standard;
}
