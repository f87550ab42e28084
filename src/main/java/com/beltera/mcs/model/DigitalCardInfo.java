/*
 * Holds one card's details (number, CVV, expiry, reference and BIN ids) plus a show flag and a
 * display duration, and formats the number and expiry for display. It travels between Android
 * components as a Parcelable, written and read in one fixed field order. The two updateTimer
 * methods start either a ViewCountDownTimer for an inline container or an ActivityCountDownTimer
 * for a whole screen. Both timers call back into updateTimerText on every tick and poll
 * showhowDigitalCardInfo, so setting the flag to false is how other code stops a running countdown
 * at its next tick.
 */
package com.beltera.mcs.model;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

public class DigitalCardInfo implements Parcelable{
    public static final Creator<DigitalCardInfo> CREATOR;
    private int displayDuration;
    /**
     * Used to load the eye-open drawable when details are hidden. It is not written to the parcel,
     * so an instance rebuilt from a parcel has a null context.
     */
    Context mContext;
    private String cardBinId;
    private String cardNumber;
    private String cardStateCommonCode;
    private String expirationDate;
    private String groupId;
    private boolean showDigitalCardInfo;
    private String strCardReferenceId;
    private String strCardType;
    private String strCvv2;
    private String userName;
    private long visibleTimeStamp;
    /**
     * Tick counter read and reset by ActivityCountDownTimer to space out host-app notifications;
     * nothing here resets it, so it carries over between countdowns for the same card.
     */
    AtomicInteger count = new AtomicInteger();

    public static class ParseException extends RuntimeException {
    }

    /**
     * The displayDuration string must parse as an int, otherwise Integer.parseInt throws
     * NumberFormatException. Fields not passed here (BIN id, card type, group, user, state code)
     * stay null until set.
     */
    public DigitalCardInfo(Context context, String cardReferenceNumber, String cardNumber, String strCvv2, String expirationDate, String displayDuration) {
        this.showDigitalCardInfo = false;
        this.displayDuration = 60;
        this.mContext = context;
        this.strCardReferenceId = cardReferenceNumber;
        this.cardNumber = cardNumber;
        this.strCvv2 = strCvv2;
        this.expirationDate = expirationDate;
        this.displayDuration = Integer.parseInt(displayDuration);
    }

    public String getCardBinId() {
        return this.cardBinId;
    }

    public String getCardStateCommonCode() {
        return this.cardStateCommonCode;
    }

    public String getCardType() {
        return this.strCardType;
    }

    public String getCrdNo() {
        return getFormattedCrdNo(this.cardNumber);
    }

    public int getDisplayDuration() {
        return this.displayDuration;
    }

    public String getExpirationDate() {
        return getFormatedExpiryDate(this.expirationDate);
    }

    // Swaps the two leading characters behind the rest, separated by "/"
    public String getFormatedExpiryDate(String strCardExpiryDate) {
        // For example "1225" becomes "25/12"; null, empty, or two-character-or-shorter values come
        // back unchanged.
        if (!StringUtils.isEmpty(strCardExpiryDate) && strCardExpiryDate.length() > 2) {
            strCardExpiryDate = new StringBuilder().append(strCardExpiryDate.substring(2)).append("/").append(strCardExpiryDate.substring(0, 2)).toString();
        }
        return strCardExpiryDate;
    }

    // Groups the card number into blocks of four digits
    public String getFormattedCrdNo(String cardNo) {
        StringBuilder crdNoSb = new StringBuilder("");
        if (cardNo != null && cardNo.length() > 4) {
            crdNoSb = new StringBuilder(cardNo);
            // Spaces are inserted from the end toward the front, so any shorter group falls at the
            // start: "123456" gets a space at 6 and then at 2, giving "12 3456", while 16 digits
            // give four groups of four. The space inserted at the very end is removed by trim.
            // Null, or four characters or fewer, gives an empty string.
            int addPoint = crdNoSb.length();
            while (addPoint > 0) {
                crdNoSb.insert(addPoint, " ");
                addPoint -= 4;
            }
        }
        return crdNoSb.toString().trim();
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getElapsedTimeShowingInfo() {
        Date now = new Date();
        // Whole seconds since visibleTimeStamp in epoch milliseconds, truncated by the division;
        // zero or negative results, as when the timestamp lies in the future, return 0.
        int elapsedTime = (int) ((now.getTime() - getVisibleTimeStamp()) / 1000);
        if (elapsedTime <= 0) {
            return 0;
        }
        return elapsedTime;
    }

    public String getStrCardReferenceId() {
        return this.strCardReferenceId;
    }

    public String getStrCvv2() {
        return this.strCvv2;
    }

    public String getUserName() {
        return this.userName;
    }

    public long getVisibleTimeStamp() {
        return this.visibleTimeStamp;
    }

    public void setCardBinId(String cardBinId) {
        this.cardBinId = cardBinId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardStateCommonCode(String cardStateCommonCode) {
        this.cardStateCommonCode = cardStateCommonCode;
    }

    public void setCardType(String strCardType) {
        this.strCardType = strCardType;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setShowDigitalCardInfo(boolean showDigitalCardInfo) {
        this.showDigitalCardInfo = showDigitalCardInfo;
    }

    public void setStrCardReferenceId(String strCardReferenceId) {
        this.strCardReferenceId = strCardReferenceId;
    }

    public void setStrCvv2(String strCvv2) {
        this.strCvv2 = strCvv2;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisibleTimeStamp(long visibleTimeStamp) {
        this.visibleTimeStamp = visibleTimeStamp;
    }

    public boolean showhowDigitalCardInfo() {
        return this.showDigitalCardInfo;
    }

    /**
     * A positive remaining time starts a ViewCountDownTimer with one-second ticks; otherwise the
     * details are hidden at once, the same way ViewCountDownTimer.onFinish hides them. A null
     * container makes the call do nothing.
     */
    public void updateTimer(View digitalInfoContainer, ProgressBar timerProgress, ImageView buttonDigitalCardInfo, TextView textCardNumber, View layoutCvv, View shadowView, int remainingSeconds) {
        if (digitalInfoContainer != null) {
            if (remainingSeconds > 0) {
                startCountDown(digitalInfoContainer, timerProgress, buttonDigitalCardInfo, textCardNumber, layoutCvv, shadowView, remainingSeconds);
                return;
            }
            setShowDigitalCardInfo(false);
            digitalInfoContainer.setVisibility(8);
            if (buttonDigitalCardInfo != null) {
                buttonDigitalCardInfo.setImageDrawable(ContextCompat.getDrawable(this.mContext, DrawableIds.ic_eye_open));
            }
            // The tag holds the text shown while the card details are hidden
            textCardNumber.setText(textCardNumber.getTag().toString());
            layoutCvv.setVisibility(8);
            shadowView.setVisibility(8);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, field for field;
     * mContext and count are not written.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.strCardReferenceId);
        out.writeString(this.cardNumber);
        out.writeString(this.strCvv2);
        out.writeString(this.expirationDate);
        out.writeByte((byte) (this.showDigitalCardInfo ? 1 : 0));
        out.writeLong(this.visibleTimeStamp);
        out.writeInt(this.displayDuration);
        out.writeString(this.strCardType);
        out.writeString(this.groupId);
        out.writeString(this.userName);
        out.writeString(this.cardBinId);
        out.writeString(this.cardStateCommonCode);
    }

    protected DigitalCardInfo(Parcel in) {
        this.showDigitalCardInfo = false;
        this.displayDuration = 60;
        this.strCardReferenceId = in.readString();
        this.cardNumber = in.readString();
        this.strCvv2 = in.readString();
        this.expirationDate = in.readString();
        this.showDigitalCardInfo = in.readByte() != (byte) 0;
        this.visibleTimeStamp = in.readLong();
        this.displayDuration = in.readInt();
        this.strCardType = in.readString();
        this.groupId = in.readString();
        this.userName = in.readString();
        this.cardBinId = in.readString();
        this.cardStateCommonCode = in.readString();
    }

    static {
        // Android uses this static CREATOR to rebuild instances from a parcel through the Parcel
        // constructor.
        CREATOR = new Creator<DigitalCardInfo>() {
            public DigitalCardInfo createFromParcel(Parcel source) {
                return new DigitalCardInfo(source);
            }

            public DigitalCardInfo[] newArray(int size) {
                return new DigitalCardInfo[size];
            }
        };
    }

    /**
     * Called on each tick by both timers. For millisUntilFinished 125000 this gives minutes 2 and
     * seconds 5 for the format string, and progress 125 out of progressMax. The rotation is
     * -(125/100)*360 - 90 = -540 degrees, so it follows the remaining seconds and not progressMax.
     */
    final void updateTimerText(ProgressBar timerProgress, TextView textvViewTimer, long progressMax, long millisUntilFinished) {
        long minutes = millisUntilFinished / 1000 / 60;
        long seconds = (millisUntilFinished / 1000) % 60;
        textvViewTimer.setText(String.format(textvViewTimer.getResources().getString(StringResourceIds.app_text_digital_info_timer), new Object[]{minutes, seconds}));
        int remainingSeconds = (int) (millisUntilFinished / 1000);
        timerProgress.setMax((int) progressMax);
        timerProgress.setProgress(remainingSeconds);
        timerProgress.setRotation((((float) (-remainingSeconds)) / 100.0f) * 360.0f - 90.0f);
    }

    private void startCountDown(View digitalInfoContainer, ProgressBar timerProgress, ImageView buttonDigitalCardInfo, TextView textCardNumber, View layoutCvv, View shadowView, int remainingSeconds) {
        // Times are kept in seconds but CountDownTimer takes milliseconds, hence 1000L *
        // remainingSeconds with 1000 ms ticks; the long literal makes the product long instead of
        // int.
        new ViewCountDownTimer(this, 1000L * remainingSeconds, 1000, digitalInfoContainer, timerProgress, remainingSeconds, buttonDigitalCardInfo, textCardNumber, layoutCvv, shadowView).start();
    }

    /**
     * Whole-screen counterpart of the view-based updateTimer: a positive remaining time starts an
     * ActivityCountDownTimer, while zero or less clears the show flag and finishes the Activity
     * right away.
     */
    public void updateTimer(Activity context, ProgressBar timerProgress, TextView textViewTimer, int remainingSeconds) {
        if (remainingSeconds > 0) {
            startCountDown(context, timerProgress, textViewTimer, remainingSeconds);
            return;
        }
        setShowDigitalCardInfo(false);
        context.finish();
    }

    private void startCountDown(Activity context, ProgressBar timerProgress, TextView tvTimer, int remainingSeconds) {
        // remainingSeconds is passed twice, once scaled into the countdown length and once as the
        // progress maximum, so the ring starts full.
        new ActivityCountDownTimer(this, 1000L * remainingSeconds, 1000, timerProgress, tvTimer, remainingSeconds, context).start();
    }
}
