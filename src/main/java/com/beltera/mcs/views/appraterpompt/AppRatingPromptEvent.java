package com.beltera.mcs.views.appraterpompt;

import java.util.Locale;

/**
 * Events after which the app may ask the user to rate it. Each event's id prefixes the names of its
 * resources (enabled flag, window, threshold) and its saved state.
 */
public enum AppRatingPromptEvent {
    CARD_SET_AS_DEFAULT,
    DEFAULT_CARD_SET,
    ALERT_SETTINGS_CHANGED,
    TRAVEL_PLAN_ADDED,
    SPEND_INSIGHTS_OPENED;

    public String getId() {
        return name().toLowerCase(Locale.US);
    }
}
