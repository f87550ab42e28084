/*
 * Counts down a card-detail screen held by an Activity, redrawing its timer text and progress ring
 * through DigitalCardInfo.updateTimerText on every tick. Each tick first checks the card's show
 * flag: once that flag is false, the Activity is finished and the timer cancelled. When time runs
 * out, the flag is cleared and the Activity finished.
 */
package com.beltera.mcs.model;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.utils.OnDotAppUtils;

class ActivityCountDownTimer extends CountDownTimer {
    final DigitalCardInfo cardInfo;
    final Activity activity;
    final ProgressBar timerProgress;
    final TextView timerText;
    final int totalProgressTime;

    ActivityCountDownTimer(DigitalCardInfo digitalCardInfo, long millisInFuture, long countDownInterval, ProgressBar timerProgress, TextView textvViewTimer, int progressMax, Activity context) {
        super(millisInFuture, countDownInterval);
        this.cardInfo = digitalCardInfo;
        this.timerProgress = timerProgress;
        this.timerText = textvViewTimer;
        this.totalProgressTime = progressMax;
        this.activity = context;
    }

    public void onFinish() {
        this.cardInfo.setShowDigitalCardInfo(false);
        this.activity.finish();
    }

    public void onTick(long millisUntilFinished) {
        if (this.cardInfo.showhowDigitalCardInfo()) {
            this.cardInfo.updateTimerText(this.timerProgress, this.timerText, (long) this.totalProgressTime, millisUntilFinished);
            // Every configured number of ticks, notify the host app and restart the tick count
            if (this.cardInfo.count.get() == this.activity.getResources().getInteger(IntegerResources.app_update_host_app_time_interval)) {
                if (OnDotAppUtils.isHostAppUpdateEnabled()) {
                    SessionManager.getInstance().notifyFailed();
                }
                // The count starts at zero and is compared before it is incremented, so with an
                // interval of 5 the notice goes out on the sixth tick and on every sixth tick
                // after that. The count lives on the card, so starting a new timer does not reset
                // it.
                this.cardInfo.count.set(0);
                return;
            }
            this.cardInfo.count.incrementAndGet();
            return;
        }
        this.activity.finish();
        cancel();
    }
}
