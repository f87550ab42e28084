package com.beltera.mcs.dynamicworkflow.views.validators.core;

import android.widget.TextView;

/**
 * A validator of the text of one text view.
 */
public abstract class TextViewValidator extends Validator<Object> {
    protected TextView textView;

    public TextViewValidator(TextView textView) {
        this.textView = textView;
    }
}
