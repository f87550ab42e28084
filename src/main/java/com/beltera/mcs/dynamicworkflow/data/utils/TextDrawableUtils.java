/*
 * Renders a string as an image: an off-screen TextView is coloured, padded, measured at its
 * natural size, laid out and drawn onto a bitmap of exactly that size, which is then wrapped in a
 * BitmapDrawable.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.ColorResources;

import androidx.core.content.ContextCompat;

public class TextDrawableUtils {
    public static Drawable createTextDrawable(Context context, String text) {
        TextView textView = new TextView(context);
        // The counters i, i2, i3 and strings str, str2, str3 only steer the if/else tests below;
        // traced from these starting values, every working step runs in turn: colour, padding,
        // text, measure, layout, bitmap, canvas, draw.
        String str2 = "0";
        int parseInt = Integer.parseInt("0");
        Canvas canvas = null;
        String str3 = "7";
        String str;
        int i;
        if (parseInt != 0) {
            str = "0";
            i = 15;
            textView = null;
        } else {
            textView.setTextColor(ContextCompat.getColor(context, ColorResources.color_app_text));
            i = 7;
            str = "7";
        }
        int i2 = 0;
        if (i != 0) {
            // Five pixels of right padding are counted in the measured width, so the bitmap keeps
            // a gap after the text.
            textView.setPadding(0, 0, 5, 0);
            str = "0";
            i = 0;
        } else {
            i += 11;
        }
        // String.valueOf renders a null text as the word null instead of failing.
        textView.setText(String.valueOf(text));
        if (Integer.parseInt(str) != 0) {
            i += 8;
        } else {
            // Mode 0 is MeasureSpec.UNSPECIFIED, so the view sizes itself to its content with no
            // limit.
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            i += 12;
            str = "7";
        }
        int i3;
        if (i != 0) {
            // The view needs layout at its measured size before drawing, or its bounds stay zero.
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            str = "0";
            i3 = 0;
        } else {
            i3 = i + 7;
        }
        int width = 1;
        int height;
        if (Integer.parseInt(str) != 0) {
            i3 += 8;
            height = 1;
            str3 = str;
        } else {
            width = textView.getMeasuredWidth();
            height = textView.getMeasuredHeight();
            i3 += 12;
        }
        Bitmap bitmap;
        if (i3 != 0) {
            // ARGB_8888 keeps the areas without text transparent.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            i2 = i3 + 8;
            bitmap = null;
            str2 = str3;
        }
        if (Integer.parseInt(str2) != 0) {
            i2 += 15;
        } else {
            canvas = new Canvas(bitmap);
            i2 += 13;
        }
        if (i2 != 0) {
            textView.draw(canvas);
        }
        // Passing the resources lets the drawable take the display density.
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
