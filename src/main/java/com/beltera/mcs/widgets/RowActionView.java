/*
 * A LinearLayout subclass with no added behavior; its constructors serve code and layout inflation
 * alike.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RowActionView extends LinearLayout {

    public RowActionView(Context context) {
        super(context);
    }

    public RowActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
