/*
 * Exercises OnDotAsyncTask through SumTask, which adds its integer arguments in doInBackground and
 * records the thread and result seen in onPostExecute. The tests cover a normal run, a second
 * start while running, and cancellation. A CountDownLatch lets a test hold doInBackground until it
 * has acted. The main looper is idled by hand so the result step posted to it runs before the
 * assertions.
 */
package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The background step runs off the main thread; its result reaches the result step on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class OnDotAsyncTaskTest {

    static class SumTask extends OnDotAsyncTask<Integer, Void, Integer> {
        final List<String> steps = new ArrayList<>();
        Thread backgroundThread;
        Thread resultThread;
        Integer result;
        /**
         * When set, doInBackground waits on this latch for up to five seconds, keeping the task
         * RUNNING while a test checks status or cancels.
         */
        CountDownLatch release;

        @Override
        protected Integer doInBackground(Integer... values) {
            backgroundThread = Thread.currentThread();
            if (release != null) {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the sum is still computed and returned.
                    Thread.currentThread().interrupt();
                }
            }
            int sum = 0;
            for (int value : values) {
                sum += value;
            }
            return sum;
        }

        @Override
        protected void onPostExecute(Integer sum) {
            steps.add("post");
            resultThread = Thread.currentThread();
            result = sum;
        }
    }

    @Test
    public void backgroundStepRunsOffMainThreadAndResultStepOnIt() throws Exception {
        SumTask task = new SumTask();

        task.execute(2, 3, 4);
        // get() blocks until the background sum 2+3+4=9 is ready. onPostExecute is posted to the
        // main looper and may not have run yet, which is why the looper is drained next.
        assertEquals(Integer.valueOf(9), task.get());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(9), task.result);
        assertEquals(1, task.steps.size());
        assertEquals("post", task.steps.get(0));
        assertNotSame(Looper.getMainLooper().getThread(), task.backgroundThread);
        assertSame(Looper.getMainLooper().getThread(), task.resultThread);
        assertEquals(OnDotAsyncTask.Status.FINISHED, task.getStatus());
    }

    @Test(expected = IllegalStateException.class)
    public void taskCannotBeStartedTwice() {
        SumTask task = new SumTask();
        task.release = new CountDownLatch(1);
        // Runs on the thread pool, where the latched doInBackground holds the task in RUNNING.
        task.executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, 1);
        try {
            assertEquals(OnDotAsyncTask.Status.RUNNING, task.getStatus());
            // This second start is the expected IllegalStateException; the finally block releases
            // the latch so the worker thread is not left waiting.
            task.execute(1);
        } finally {
            task.release.countDown();
        }
    }

    @Test
    public void cancelledTaskDeliversNoResult() throws Exception {
        SumTask task = new SumTask();
        task.release = new CountDownLatch(1);
        task.executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, 5);

        // cancel(false) does not interrupt the worker, and it returns true because the task has
        // not completed yet.
        assertTrue(task.cancel(false));
        task.release.countDown();
        // whether or not the background step had started, its result is not delivered
        for (int i = 0; i < 200 && task.getStatus() != OnDotAsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(task.isCancelled());
        assertEquals(OnDotAsyncTask.Status.FINISHED, task.getStatus());
        // After cancellation, onPostExecute never ran, so no step and no result were recorded.
        assertTrue(task.steps.isEmpty());
        assertNull(task.result);
    }
}
