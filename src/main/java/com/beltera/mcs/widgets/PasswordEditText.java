/*
 * A CustomEditText that adds nothing; its constructors only call the superclass.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;


public class PasswordEditText extends CustomEditText {

    public PasswordEditText(Context context) {
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
