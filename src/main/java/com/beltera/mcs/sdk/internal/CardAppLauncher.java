package com.beltera.mcs.sdk.internal;

/**
 * Holds the callback through which a host app is told that the SDK wants a screen opened.
 */
public final class CardAppLauncher {

    private CardAppLauncher() {
    }

    /**
     * Notified by {@link com.beltera.mcs.sdk.internal.helper.CardAppScreenManager#launch} after the
     * screen parameters are stored.
     */
    public interface LaunchListener {
        void onLaunch();
    }
}
