package com.beltera.mcs.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

/** Text with a part made into a link, or with a registered mark raised. */
public class TextLinkHelper {

    private TextLinkHelper() {
    }

    /** Shows the text with its first occurrence of the link text made clickable. */
    public static void makeLinkClickable(Context context, TextView textView, String text, String linkText,
                                         ClickableSpan span) {
        SpannableString spannable = new SpannableString(text);
        int start = linkText == null ? -1 : text.indexOf(linkText);
        if (start >= 0) {
            spannable.setSpan(span, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows the text with every occurrence of the mark raised and made smaller. */
    public static void setTextWithRegisteredMark(TextView textView, String text, String mark) {
        SpannableString spannable = new SpannableString(text);
        if (mark != null && !mark.isEmpty()) {
            int start = text.indexOf(mark);
            while (start >= 0) {
                int end = start + mark.length();
                spannable.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.6f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(mark, end);
            }
        }
        textView.setText(spannable);
    }
}
