package com.beltera.mcs.views.appraterpompt;

import java.util.HashMap;
import java.util.Map;

/**
 * Saved state of the rating prompt, for one event or (with no event) for the prompt as a whole:
 * whether it is enabled and was shown, its window in days, its threshold, the events counted per day
 * within the window, and how often and when it was last shown.
 */
public class AppRatePromptState {

    private final AppRatingPromptEvent event;
    private boolean enabled;
    private boolean shown;
    private int windowDays;
    private int threshold;
    private HashMap<String, Integer> dayCounts;
    private int shownCount;
    private String lastShownDate;

    public AppRatePromptState(AppRatingPromptEvent event, boolean enabled, boolean shown, int windowDays,
                              int threshold, HashMap<String, Integer> dayCounts) {
        this.event = event;
        this.enabled = enabled;
        this.shown = shown;
        this.windowDays = windowDays;
        this.threshold = threshold;
        this.dayCounts = dayCounts;
    }

    public AppRatingPromptEvent getEvent() {
        return event;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public int getWindowDays() {
        return windowDays;
    }

    public void setWindowDays(int windowDays) {
        this.windowDays = windowDays;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Map<String, Integer> getDayCounts() {
        return dayCounts;
    }

    public void setDayCounts(HashMap<String, Integer> dayCounts) {
        this.dayCounts = dayCounts;
    }

    /** Records one occurrence of the event on the given day. */
    public void setTriggerDate(String triggerDate) {
        if (dayCounts == null) {
            dayCounts = new HashMap<>();
        }
        Integer count = dayCounts.get(triggerDate);
        dayCounts.put(triggerDate, count == null ? 1 : count + 1);
    }

    public int getShownCount() {
        return shownCount;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    public String getLastShownDate() {
        return lastShownDate;
    }

    public void setLastShownDate(String lastShownDate) {
        this.lastShownDate = lastShownDate;
    }
}
