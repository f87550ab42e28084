package com.beltera.mcs.constants;

/**
 * Constants shared by the screens: the names of the parent-app preferences, the tag of a captured
 * image, and whether the home screen must refresh.
 */
public class OndotConstants {

    public static final String IMAGE_CAPTURED = "IMAGE_CAPTURED";

    private static boolean refreshPending;

    public enum PrefName {
        PRIMARY,
        SECONDARY,
        FI_TOKEN,
        COMPANION_KEY;

        public String getName() {
            return name();
        }
    }

    private OndotConstants() {
    }

    public static boolean isRefreshPending() {
        return refreshPending;
    }

    public static void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }

}
