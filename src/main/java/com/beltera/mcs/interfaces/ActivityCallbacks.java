package com.beltera.mcs.interfaces;

/** Told when the side menu of a screen is turned on or off, so the screen can refresh itself. */
public interface ActivityCallbacks {

    void onRefresh(boolean menuIsHome);

    default void onSideMenuChanged(boolean enabled) {
        onRefresh(enabled);
    }
}
