/*
 * A CustomEditText that adds nothing of its own; both constructors only forward to the superclass.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;


public class AmountEditText extends CustomEditText {

    public AmountEditText(Context context) {
        super(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
