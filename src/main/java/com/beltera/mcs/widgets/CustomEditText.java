/*
 * An AppCompatEditText with no added behavior; AmountEditText, PasswordEditText and
 * ClickableCustomEditText build on it.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
