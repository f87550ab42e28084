package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CollapsibleHeaderView extends LinearLayout {

    public CollapsibleHeaderView(Context context) {
        super(context);
    }

    public CollapsibleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
