/*
 * AppCompatImageView with no added behaviour; its three constructors pass creation in code, by XML
 * inflation and with a default style attribute straight through, so it acts exactly as its
 * superclass.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view as declared in its layouts.
 */
public class OndotBrandedNormalImageView extends AppCompatImageView {

    public OndotBrandedNormalImageView(Context context) {
        super(context);
    }

    public OndotBrandedNormalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OndotBrandedNormalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
