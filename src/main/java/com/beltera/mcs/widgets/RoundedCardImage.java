/*
 * An image view that gets a rounded, light-gray stroked background only when setBorderForImage is
 * called; until then it is a plain image view.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/** A card picture with rounded corners and, when asked, a thin border. */
public class RoundedCardImage extends AppCompatImageView {

    private static final float CORNER_DP = 8f;
    private static final float BORDER_DP = 1f;

    public RoundedCardImage(Context context) {
        super(context);
    }

    public RoundedCardImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorderForImage(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_DP,
                context.getResources().getDisplayMetrics()));
        // Stroke width in pixels is 1 dp rounded, but never below 1: at density 2.625 it is 3 px,
        // at 0.75 it is 1 px. The padding below uses the same width so the image sits inside the
        // stroke.
        border.setStroke(Math.max(1, Math.round(BORDER_DP * density)), Color.LTGRAY);
        setBackground(border);
        int padding = Math.max(1, Math.round(BORDER_DP * density));
        setPadding(padding, padding, padding, padding);
        // Clips the view to its background's outline, the 8 dp rounded rectangle, so the image
        // corners are rounded too.
        setClipToOutline(true);
    }
}
