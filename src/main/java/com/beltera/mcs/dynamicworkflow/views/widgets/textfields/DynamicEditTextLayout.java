package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;

/**
 * A text field layout whose text may be set from outside the form (an external text target).
 */
public class DynamicEditTextLayout extends TextInputLayout implements FormElement {
    private boolean externalTextTarget;

    public DynamicEditTextLayout(Context context) {
        super(context);
    }

    public boolean isExternalTextTarget() {
        return externalTextTarget;
    }

    public void setText(String text) {
        if (getEditText() != null) {
            getEditText().setText(text);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
