package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the counts the location on-boarding prompt is decided on: how often the app was launched,
 * how often the prompt was shown and when it was last shown or put off.
 */
public class AppLocationOnBoardingHandler {

    public enum AppOnBoardingEvents {
        APP_LAUNCH,
        LATER
    }

    private static final String PREFS_NAME = "AppLocationOnBoardingHandler";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_PROMPT_COUNT = "prompt_count";
    private static final String KEY_LAST_PROMPT = "last_prompt";

    private static AppLocationOnBoardingHandler instance;

    private final SharedPreferences preferences;

    private AppLocationOnBoardingHandler(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppLocationOnBoardingHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppLocationOnBoardingHandler(context);
        }
        return instance;
    }

    /** A launch adds to the launch count; putting the prompt off restarts the wait for the next one. */
    public void onEvent(AppOnBoardingEvents event) {
        if (event == AppOnBoardingEvents.APP_LAUNCH) {
            preferences.edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
        } else if (event == AppOnBoardingEvents.LATER) {
            preferences.edit().putLong(KEY_LAST_PROMPT, System.currentTimeMillis()).apply();
        }
    }

    /** The prompt is being shown: one more showing, from now. */
    public void startOnBoarding() {
        preferences.edit()
                .putInt(KEY_PROMPT_COUNT, getPromptCount() + 1)
                .putLong(KEY_LAST_PROMPT, System.currentTimeMillis())
                .apply();
    }

    public int getLaunchCount() {
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public int getPromptCount() {
        return preferences.getInt(KEY_PROMPT_COUNT, 0);
    }

    /** Whole days since the prompt was last shown or put off; the largest int when it never was. */
    public int getDaysSinceLastPrompt() {
        long last = preferences.getLong(KEY_LAST_PROMPT, -1L);
        if (last < 0) {
            return Integer.MAX_VALUE;
        }
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - last);
    }
}
