/*
 * Checks each edit of an amount field against the full text it would produce; an empty return
 * rejects the edit, and null keeps it as typed.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field take digits with at most one decimal point and two decimal places.
 */
public class DecimalInputFilter implements InputFilter {
    private static final int DECIMAL_PLACES = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, not just the typed characters.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = -1;
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c == '.') {
                if (point >= 0) {
                    return "";
                }
                point = i;
            } else if (!Character.isDigit(c)) {
                return "";
            }
        }
        // For "12.345" the length is 6 and the point is at 2, so 6-2-1=3 places and the edit is
        // rejected.
        if (point >= 0 && result.length() - point - 1 > DECIMAL_PLACES) {
            return "";
        }
        return null;
    }
}
