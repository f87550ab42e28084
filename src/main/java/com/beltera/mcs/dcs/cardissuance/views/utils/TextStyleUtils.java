package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text printed on the card image: a fixed-width, bold face.
 */
public class TextStyleUtils {

    public static void applyStyle(Context context, TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        }
    }
}
