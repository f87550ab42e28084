package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class CashButtonGroup extends RadioGroup {

    public CashButtonGroup(Context context) {
        super(context);
    }

    public CashButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
