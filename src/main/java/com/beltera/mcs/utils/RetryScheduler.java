/*
 * Decides when a failed operation may be retried. Callers mark each attempt with recordAttempt and
 * report its outcome with onResult. A timeout outcome runs attemptRetry, which calls the
 * listener's onRetry only when a listener is set, fewer than three timeouts have been counted, no
 * attempt is in progress, and at least five seconds have passed since the last attempt. If the gap
 * is too short, the check is posted again on the main-looper handler for the time that remains,
 * and clearPending clears the in-progress flag that blocks it.
 */
package com.beltera.mcs.utils;

import android.os.Handler;
import android.os.Looper;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.logger.AppLogger;

import java.util.Date;

public class RetryScheduler {
    /**
     * Minimum spacing between the last recorded attempt and a retry.
     */
    private static final long MIN_GAP_MS = 5000;
    private final Handler handler;
    private final AppLogger logger = new AppLogger();
    /**
     * Once failureCount reaches this cap, attemptRetry logs and stops.
     */
    private final int MAX_RETRIES = 3;
    /**
     * Counts only attempts recorded as timeouts, incremented when the attempt is recorded, not
     * when its result arrives.
     */
    private int failureCount = 0;
    /**
     * Epoch milliseconds of the latest recordAttempt, used to measure the gap before a retry.
     */
    private long lastAttemptTime;


    private RetryListener listener;
    /**
     * Set by recordAttempt and cleared only by clearPending; while true, attemptRetry only logs.
     */
    private boolean inProgress = false;

    public interface RetryListener {
        void onRetry();
    }

    public RetryScheduler(RetryListener listener) {
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    public void setListener(RetryListener listener) {
        try {
            this.listener = listener;
        } catch (CardsApiRetryManager$ParseException e) {
        }
    }

    public void clearListener() {
        try {
            this.listener = null;
        } catch (CardsApiRetryManager$ParseException e) {
        }
    }

    public void recordAttempt(boolean wasThisATimeoutError) {
        logger.d(StringDecoder.decode("", -31), StringDecoder.decode("", 6) + wasThisATimeoutError);

        this.inProgress = true;

        this.lastAttemptTime = new Date().getTime();
        if (wasThisATimeoutError) {
            failureCount++;
        }
    }

    public void onResult(boolean wasThisATimeoutError) {
        logger.d(StringDecoder.decode("", 621), StringDecoder.decode("", 107) + wasThisATimeoutError);
        if (wasThisATimeoutError) {
            // Unless clearPending has run since recordAttempt, inProgress is still true here and
            // this call only logs.
            attemptRetry();
        } else {
            handler.removeCallbacksAndMessages(null); // Clear all pending retry tasks
        }
    }

    private void attemptRetry() {
        if (listener == null) return;

        if (failureCount >= MAX_RETRIES) {
            logger.d(StringLookup.lookup(61, ""), StringLookup.lookup(91, "") + failureCount + StringLookup.lookup(187, ""));
            return;
        }
        String tag = StringLookup.lookup(5, "");
        if (!inProgress) {
            long currentTime = new Date().getTime();
            long elapsed = currentTime - lastAttemptTime;

            // Keep a minimum gap between attempts; retry later if the last one was too recent
            if (elapsed < MIN_GAP_MS) {
                // Example: if the last attempt was 1200 ms ago, the retry is delayed by 5000 -
                // 1200 = 3800 ms.
                long delay = MIN_GAP_MS - elapsed;
                logger.d(StringLookup.lookup(-51, ""), StringLookup.lookup(32, "") + delay);
                // The reposted call re-checks every condition, so a cleared listener, the retry
                // cap or a new in-progress attempt can still stop it.
                handler.postDelayed(() -> attemptRetry(), delay);
            } else {
                logger.d(StringLookup.lookup(5, ""), StringLookup.lookup(3, ""));
                listener.onRetry();
            }
        } else {
            logger.d(tag, StringLookup.lookup(52, ""));
        }
    }

    public void clearPending() {
        logger.d(StringLookup.lookup(3, ""), StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 1647, ""));
        // Lets the next attemptRetry, including one already posted on the handler, go on to the
        // timing check.
        inProgress = false;
    }

    public boolean hasExceededRetries() {
        return failureCount >= 3;
    }
}
