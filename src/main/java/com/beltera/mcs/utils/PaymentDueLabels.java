/*
 * Turns a card's payment due date into up to three UI labels by comparing the due time with the
 * current time. The labels are a date or due-soon label, a call-to-action label, and a third value
 * set only when the payment was missed.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;

import java.util.Calendar;

import org.apache.commons.lang3.time.DateUtils;

public class PaymentDueLabels {

    public static String[] getDueDateLabels(Context context, OndotCard ondotCard){
        // Slots left unset stay null, and a null card returns all three as null.
        String[] dueDateLabels = new String[3];
       	
    	if(ondotCard == null) {
    		return dueDateLabels;
    	}
    		   	
        String paymentDueDate = "";
        // The local starts empty, so the card's stored due date is always used. It must be epoch
        // milliseconds as text, since Long.parseLong throws NumberFormatException otherwise.
        paymentDueDate = TextUtils.isEmpty(paymentDueDate)? ondotCard.getPaymentDueDate() : paymentDueDate;
        if (!TextUtils.isEmpty(paymentDueDate)) {
            Calendar dueDateCal = Calendar.getInstance();
            dueDateCal.setTimeInMillis(Long.parseLong(paymentDueDate));

            Calendar now = Calendar.getInstance();

            String dueDateStr = DateFormatUtils.formatMillisInZone(Long.parseLong(paymentDueDate), StringDecoder.decode("",-7), "");
            dueDateLabels[0] = String.format(context.getString(R.string.app_text_x_dayes_after_label), "" + dueDateStr);
            dueDateLabels[1] = context.getString(R.string.app_text_schedule_payment_now_label);

            // A due time in the future only changes the defaults when it falls in the current
            // month and year. A due date on the 1st while today is the last day of the previous
            // month keeps the formatted-date label.
            if (now.compareTo(dueDateCal)<0) {
                if ( now.get(Calendar.MONTH) == dueDateCal.get(Calendar.MONTH) && now.get(Calendar.YEAR) == dueDateCal.get(Calendar.YEAR)) {
                    // A day-of-month difference of -1 means tomorrow; otherwise a due time later
                    // today counts as due today.
                    if (now.get(Calendar.DATE) - dueDateCal.get(Calendar.DATE) == -1) {
                        dueDateLabels[0] = context.getString(R.string.app_text_carousel_due_tomorrow_label);
                        dueDateLabels[1] = context.getString(R.string.app_text_make_payment_now_label);
                    } else if(DateUtils.isSameDay(now, dueDateCal)) {
                        dueDateLabels[0] = context.getString(R.string.app_text_carousel_due_today_label);
                        dueDateLabels[1] = context.getString(R.string.app_text_make_payment_now_label);
                    }
                }
            } else if(now.compareTo(dueDateCal) == 0){
                dueDateLabels[0] = context.getString(R.string.app_text_carousel_due_today_label);
                dueDateLabels[1] = context.getString(R.string.app_text_make_payment_now_label);
            } else if(now.compareTo(dueDateCal) > 0) {
                // A past due time on today's date still reads as due today. Earlier days are
                // marked missed and also fill the third slot with a decoded value.
                if(DateUtils.isSameDay(now, dueDateCal)) {
                    dueDateLabels[0] = context.getString(R.string.app_text_carousel_due_today_label);
                    dueDateLabels[1] = context.getString(R.string.app_text_make_payment_now_label);
                } else {
                    dueDateLabels[0] = context.getString(R.string.app_text_carousel_payment_missed_label);
                    dueDateLabels[1] = context.getString(R.string.app_text_make_payment_now_label);
                    dueDateLabels[2] = StringDecoder.decode("",1815);
                }
            }
        } else {
            // With no due date only the first slot is set, to the generic payment-due text.
            dueDateLabels[0] = context.getString(R.string.app_text_payment_due);
        }
        return dueDateLabels;
    }
}
