package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;


public class ClickableCustomEditText extends CustomEditText {

    public ClickableCustomEditText(Context context) {
        super(context);
    }

    public ClickableCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
