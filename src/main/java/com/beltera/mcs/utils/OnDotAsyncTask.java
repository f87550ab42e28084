/*
 * Runs one unit of work off the main thread and delivers its result on the main thread. `execute`
 * or `executeOnExecutor` stores the params and hands a `FutureTask` to an executor, which calls
 * `doInBackground`. The result is posted through a lazily created main-looper `Handler` to
 * `finish`, which calls `onPostExecute` unless the cancelled flag is set and then marks the task
 * `FINISHED`. By default tasks go through a serial queue that feeds a shared bounded pool of
 * daemon threads.
 */
package com.beltera.mcs.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The android.os.AsyncTask API on an executor: {@link #doInBackground} runs on a worker thread,
 * {@link #onPostExecute} on the main thread unless the task was cancelled.
 */
public abstract class OnDotAsyncTask<Params, Progress, Result> {

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    /**
     * Each pool thread gets a name with an increasing number, and is a daemon so idle workers
     * never keep the JVM alive.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OnDotAsyncTask #" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    };

    public static final Executor THREAD_POOL_EXECUTOR = newThreadPool();

    /** Runs the tasks one after another, in the order they were started. */
    public static final Executor SERIAL_EXECUTOR = new Executor() {
        // The queue and `active` are only touched inside the synchronized methods, so this
        // executor's monitor guards them.
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private Runnable active;

        @Override
        public synchronized void execute(final Runnable r) {
            // The wrapper pulls the next task in `finally`, so one task that throws still lets the
            // queue move on.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // The chain is only kicked off when nothing is running; otherwise the running task's
            // wrapper starts this one later.
            if (active == null) {
                scheduleNext();
            }
        }

        private synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) {
                THREAD_POOL_EXECUTOR.execute(active);
            }
        }
    };

    private static Handler mainHandler;

    private static ThreadPoolExecutor newThreadPool() {
        // With 4 core threads and a 128-slot queue, the pool grows past 4 threads only once the
        // queue is full. When 20 threads are busy and the queue is full, `execute` throws
        // `RejectedExecutionException`.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 20, 3, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128), THREAD_FACTORY);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    private volatile Status status = Status.PENDING;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Lets `done()` tell whether `call()` ever ran, so exactly one path posts a result.
     */
    private final AtomicBoolean taskInvoked = new AtomicBoolean();
    private Params[] taskParams;
    private final FutureTask<Result> future;

    public OnDotAsyncTask() {
        future = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public Result call() {
                taskInvoked.set(true);
                Result result = null;
                try {
                    result = doInBackground(taskParams);
                } catch (Throwable t) {
                    // A failing `doInBackground` counts as cancelled, so `onPostExecute` is
                    // skipped. The `finally` still posts null so the status reaches `FINISHED`,
                    // and `get()` reports the error as `ExecutionException`.
                    cancelled.set(true);
                    throw t;
                } finally {
                    postResult(result);
                }
                return result;
            }
        }) {
            @Override
            protected void done() {
                // When the task is cancelled before a worker picks it up, `call()` never runs, so
                // this posts null to finish it.
                if (!taskInvoked.get()) {
                    postResult(null);
                }
            }
        };
    }

    private static Handler getMainHandler() {
        synchronized (OnDotAsyncTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    private void postResult(final Result result) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                finish(result);
            }
        });
    }

    private void finish(Result result) {
        // The flag is read on the main thread at delivery time, so a `cancel` between the end of
        // `doInBackground` and this post still suppresses `onPostExecute`.
        if (!isCancelled()) {
            onPostExecute(result);
        }
        status = Status.FINISHED;
    }

    @SuppressWarnings("unchecked")
    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    public final Status getStatus() {
        return status;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set first, so even when the future has already completed and `cancel`
        // returns false, an undelivered result is dropped.
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    public final Result get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @SuppressWarnings("unchecked")
    public final OnDotAsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    /** Starts the task once; a task that is running or has finished can't be started again. */
    @SuppressWarnings("unchecked")
    public final OnDotAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        if (status != Status.PENDING) {
            if (status == Status.RUNNING) {
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            }
            throw new IllegalStateException("Cannot execute task: the task has already been executed "
                    + "(a task can be executed only once)");
        }
        status = Status.RUNNING;
        // Params are stored before submission, so the worker sees them when `call()` runs.
        this.taskParams = params;
        executor.execute(future);
        return this;
    }
}
