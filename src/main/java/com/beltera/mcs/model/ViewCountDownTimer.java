/*
 * Counts down card details shown inline inside a container view, redrawing the timer through
 * DigitalCardInfo.updateTimerText with the timer TextView looked up inside the container on every
 * tick. When the card's show flag is cleared elsewhere, the next tick restores the hidden state
 * and cancels the timer. When time runs out, onFinish clears the flag and restores the same state:
 * the container, CVV layout and shadow are set to GONE, the button shows the eye-open icon if
 * present, and the card number text is reset from its tag.
 */
package com.beltera.mcs.model;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.ViewIds;

import androidx.core.content.ContextCompat;

class ViewCountDownTimer extends CountDownTimer {
    final DigitalCardInfo cardInfo;
    final View container;
    final ProgressBar timerProgress;
    /**
     * Seconds the countdown started from, passed as the progress maximum so the ring starts full.
     */
    final int remainingSeconds;
    final ImageView buttonDigitalCardInfo;
    final TextView textCardNumber;
    final View layoutCvv;
    final View viewShadow;

    ViewCountDownTimer(DigitalCardInfo digitalCardInfo, long millisInFuture, long countDownInterval, View digitalInfoContainer, ProgressBar timerProgress, int remainingSeconds, ImageView buttonDigitalCardInfo, TextView textCardNumber, View layoutCvv, View viewShadow) {
        super(millisInFuture, countDownInterval);
        this.cardInfo = digitalCardInfo;
        this.container = digitalInfoContainer;
        this.timerProgress = timerProgress;
        this.remainingSeconds = remainingSeconds;
        this.buttonDigitalCardInfo = buttonDigitalCardInfo;
        this.textCardNumber = textCardNumber;
        this.layoutCvv = layoutCvv;
        this.viewShadow = viewShadow;
    }

    public void onFinish() {
        this.cardInfo.setShowDigitalCardInfo(false);
        this.container.setVisibility(8);
        if (this.buttonDigitalCardInfo != null) {
            this.buttonDigitalCardInfo.setImageDrawable(ContextCompat.getDrawable(this.cardInfo.mContext, DrawableIds.ic_eye_open));
        }
        // The card number view must carry a tag, since toString is called on it; the tag text is
        // what shows while details are hidden.
        this.textCardNumber.setText(this.textCardNumber.getTag().toString());
        this.layoutCvv.setVisibility(8);
        this.viewShadow.setVisibility(8);
    }

    public void onTick(long millisUntilFinished) {
        if (this.cardInfo.showhowDigitalCardInfo()) {
            this.cardInfo.updateTimerText(this.timerProgress, (TextView) this.container.findViewById(ViewIds.text_digital_card_view_timer), (long) this.remainingSeconds, millisUntilFinished);
            return;
        }
        // Details were hidden elsewhere: restore the hidden state and stop counting
        this.container.setVisibility(8);
        if (this.buttonDigitalCardInfo != null) {
            this.buttonDigitalCardInfo.setImageDrawable(ContextCompat.getDrawable(this.cardInfo.mContext, DrawableIds.ic_eye_open));
        }
        this.textCardNumber.setText(this.textCardNumber.getTag().toString());
        this.layoutCvv.setVisibility(8);
        this.viewShadow.setVisibility(8);
        cancel();
    }
}
