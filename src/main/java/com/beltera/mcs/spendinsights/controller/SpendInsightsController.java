package com.beltera.mcs.spendinsights.controller;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.transaction.TransactionListTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Spend insights requests: asks the server for the insights (fetchData), and reads the
 * transactions of an insight from the app's database (fetchTransactions), reporting them to the
 * listener registered under the request's code.
 */
public class SpendInsightsController extends RequestController {
    private final SparseArray<StatusCallback> listeners = new SparseArray<>();
    private final List<TransactionListTask> runningTasks = new ArrayList<>();
    private Context context;

    public SpendInsightsController() {
        super(null, null, null);
    }

    public SpendInsightsController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, null);
        this.context = activity;
    }

    /**
     * Sends the insights request; the answer goes to the screen's onData.
     */
    public void fetchData(String source, Map<String, Object> params) {
        dispatcher.sendWithSuffix("", source, activity, this, params);
    }

    public void register(int requestCode, Context context, StatusCallback listener) {
        this.context = context;
        listeners.put(requestCode, listener);
    }

    public void unregister(int requestCode, StatusCallback listener) {
        if (listeners.get(requestCode) == listener) {
            listeners.remove(requestCode);
        }
    }

    /**
     * Reads the transactions with the given ids; the list goes to the listener of the code, or to
     * the given one when none is registered.
     */
    public void fetchTransactions(final int requestCode, List<Long> transactionIds, final int month, final String cardId,
                                  final StatusCallback listener) {
        List<String> ids = new ArrayList<>();
        if (transactionIds != null) {
            for (Long id : transactionIds) {
                ids.add(String.valueOf(id));
            }
        }
        Cursor cursor = context.getContentResolver().query(TransactionsProvider.CONTENT_URI, null, null, null, null);
        final TransactionListTask[] task = new TransactionListTask[1];
        task[0] = new TransactionListTask(context, cursor, ids, transactions -> {
            runningTasks.remove(task[0]);
            StatusCallback target = listeners.get(requestCode) != null ? listeners.get(requestCode) : listener;
            if (target != null) {
                target.onStatus(requestCode, transactions, month, cardId);
            }
        }, false);
        runningTasks.add(task[0]);
        task[0].executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void cancelRequests() {
        for (TransactionListTask task : new ArrayList<>(runningTasks)) {
            task.cancel(true);
        }
        runningTasks.clear();
    }
}
