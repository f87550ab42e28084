/*
 * AppCompatCheckBox with no behaviour of its own; its three constructors match the standard view
 * constructors, so it can be created in code or inflated from XML, with or without a default style
 * attribute.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box as declared in its layouts.
 */
public class OndotBrandedCheckBox extends AppCompatCheckBox {

    public OndotBrandedCheckBox(Context context) {
        super(context);
    }

    public OndotBrandedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OndotBrandedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
