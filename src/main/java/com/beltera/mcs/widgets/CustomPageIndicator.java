package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomPageIndicator extends LinearLayout {

    public CustomPageIndicator(Context context) {
        super(context);
    }

    public CustomPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
