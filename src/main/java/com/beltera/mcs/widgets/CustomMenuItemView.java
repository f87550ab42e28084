/*
 * A LinearLayout with no behavior of its own; both constructors pass straight to the superclass.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomMenuItemView extends LinearLayout {

    public CustomMenuItemView(Context context) {
        super(context);
    }

    public CustomMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
