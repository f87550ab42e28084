package com.beltera.mcs;

/** Ids of the app's id resources, as the code names them. */
public final class IdRes {
    public static final int popupWindowList = R.id.popupWindowList;
}
