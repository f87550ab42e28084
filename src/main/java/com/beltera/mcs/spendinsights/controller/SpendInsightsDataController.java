package com.beltera.mcs.spendinsights.controller;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.transaction.TransactionListTask;

import java.util.Map;

/**
 * Holds the last twelve months of insights the trend graphs are built on, and loads the stored
 * transactions from the app's database.
 */
public class SpendInsightsDataController {
    private static Map<String, MonthlyInsight> lastTwelveMonthsInsights;

    private Context context;
    private StatusCallback callback;
    private TransactionListTask loader;

    public static Map<String, MonthlyInsight> getLastTwelveMonthsInsights() {
        return lastTwelveMonthsInsights;
    }

    public static void setLastTwelveMonthsInsights(Map<String, MonthlyInsight> insights) {
        lastTwelveMonthsInsights = insights;
    }

    /**
     * Reads the stored transactions in the background; the list goes to the callback under the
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
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(TransactionsProvider.CONTENT_URI, null, null, null, null);
            } catch (SQLException e) {
                // the query fails (the database can't be opened): the task has no cursor and hands back an empty list
            }
            if (loader != null) {
                loader.cancel(true);
            }
            loader = new TransactionListTask(context, cursor, null,
                    transactions -> callback.onStatus(requestCode, transactions, -1, null), false);
            loader.executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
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
