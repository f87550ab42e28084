package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call that timed out is retried; a call that came back is not. */
@RunWith(RobolectricTestRunner.class)
public class RetrySchedulerTest {

    @Test
    public void timedOutCallIsRetriedAndAnsweredCallIsNot() {
        final int[] retries = new int[1];
        RetryScheduler scheduler = new RetryScheduler(() -> retries[0]++);

        scheduler.onResult(false);
        assertEquals(0, retries[0]);

        scheduler.onResult(true);
        assertEquals(1, retries[0]);
    }
}
