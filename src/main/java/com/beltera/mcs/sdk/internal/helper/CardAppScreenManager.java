/*
 * Holds one shared slot for screen parameters and one launch listener for card app screens. launch
 * stores the given parameters first and then calls the listener's onLaunch, so the listener can
 * read them back through getScreenParams. When no listener is set, the parameters are only stored.
 */
package com.beltera.mcs.sdk.internal.helper;

import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppLauncher;

public class CardAppScreenManager {
    private static CardAppScreenManager instance;
    private CardAppLauncher.LaunchListener listener;
    private CardAppScreenParams screenParams;

    private CardAppScreenManager() {
        // Private constructor to prevent instantiation
    }

    /**
     * Creates the single instance lazily; synchronization keeps concurrent first calls from
     * creating two.
     */
    public static synchronized CardAppScreenManager getInstance() {
        if (instance == null) {
            instance = new CardAppScreenManager();
        }
        return instance;
    }
    public void notifyListener() {
        // The listener is read once into a local so the null check and the call use the same
        // reference.
        CardAppLauncher.LaunchListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onLaunch();
        }
    }

        public void launch(CardAppScreenParams params) {
            try {
                setScreenParams(params);
                notifyListener();
            } catch (CardAppPushNotificationHelper$NullPointerException e) {}
        }

    public void setListener(CardAppLauncher.LaunchListener listener) {
        this.listener = listener;
    }

    public CardAppScreenParams getScreenParams() {
        return screenParams;
    }

    public void setScreenParams(CardAppScreenParams screenParams) {
        try {
            this.screenParams = screenParams;
        } catch (CardAppPushNotificationHelper$NullPointerException e) {}
    }
}
