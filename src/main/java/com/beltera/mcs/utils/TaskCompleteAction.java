/*
 * Completion listener for a Play services Task that captures its arguments at construction and
 * forwards them, together with the finished task, to CardActionHandler.handleTaskComplete. It
 * holds no logic of its own. The AtomicInteger is held by reference, so any change the handler
 * makes to it is seen by every holder of the same counter.
 */
package com.beltera.mcs.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.interfaces.WalletTokensListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskCompleteAction implements OnCompleteListener {
    public final AtomicInteger pendingCount;
    public final String key;
    public final List items;
    public final String name;
    public final int retryCount;
    public final List tasks;
    public final WalletTokensListener callback;

    public TaskCompleteAction(AtomicInteger pendingCount, String key, List items, String name, int retryCount, List tasks, WalletTokensListener callback) {
        this.pendingCount = pendingCount;
        this.key = key;
        this.items = items;
        this.name = name;
        this.retryCount = retryCount;
        this.tasks = tasks;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // Runs when the task finishes, whether it succeeded, failed or was cancelled; every
        // captured field is passed unchanged.
        CardActionHandler.handleTaskComplete(this.pendingCount, this.key, this.items, this.name, this.retryCount, this.tasks, this.callback, task);
    }
}
