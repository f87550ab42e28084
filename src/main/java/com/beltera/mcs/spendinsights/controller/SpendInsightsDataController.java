package com.beltera.mcs.spendinsights.controller;

import android.content.Context;

import com.beltera.mcs.spendinsights.database.SpendInsightsLoader;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.utils.OnDotAsyncTask;

import java.util.Map;

/**
 * Holds the last twelve months of insights the trend graphs are built on, and loads the stored
 * insights from the app's database.
 */
public class SpendInsightsDataController {
    private static Map<String, MonthlyInsight> lastTwelveMonthsInsights;

    private Context context;
    private StatusCallback callback;
    private SpendInsightsLoader loader;

    public static Map<String, MonthlyInsight> getLastTwelveMonthsInsights() {
        return lastTwelveMonthsInsights;
    }

    public static void setLastTwelveMonthsInsights(Map<String, MonthlyInsight> insights) {
        lastTwelveMonthsInsights = insights;
    }

    /**
     * Reads the stored insights in the background; the response goes to the callback under the
     * request code.
     */
    public void loadInsights(int requestCode, Context context, StatusCallback callback) {
        this.context = context;
        this.callback = callback;
        start(requestCode);
    }

    /**
     * Loads again for the context and callback of the last loadInsights.
     */
    public void start(int requestCode) {
        if (context != null && callback != null) {
            loader = new SpendInsightsLoader(requestCode, callback);
            loader.execute(context);
        }
    }

    public boolean isRunning() {
        return loader != null && loader.getStatus() == OnDotAsyncTask.Status.RUNNING;
    }

    /**
     * The running load of this callback stops, and its result is not delivered.
     */
    public void cancelRequest(int requestCode, StatusCallback callback) {
        if (loader != null && this.callback == callback) {
            loader.cancel(true);
        }
    }
}
