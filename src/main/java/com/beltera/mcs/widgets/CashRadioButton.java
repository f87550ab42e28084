/*
 * An AppCompatRadioButton with no extra behavior; its two constructors serve code and layout
 * inflation.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

public class CashRadioButton extends AppCompatRadioButton {

    public CashRadioButton(Context context) {
        super(context);
    }

    public CashRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
