/*
 * An AppCompatImageView with no behavior of its own, constructible in code or from a layout.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class LandingPageImageView extends AppCompatImageView {

    public LandingPageImageView(Context context) {
        super(context);
    }

    public LandingPageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
