/*
 * checkValid runs the validators on the current text, and isValid wraps it to set or clear the
 * field's error. The form reads and writes the text through getValue and setValue.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextViewValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.EditableWidget;

/**
 * A text field of a workflow form. Its validators all have to pass; an optional field left
 * empty passes without them. A failing field shows its hint as the error.
 */
public class CustomTextInputEditText extends TextInputEditText implements EditableWidget {
    /**
     * Null means no validators, so any text passes.
     */
    private TextViewValidator[] validators;
    /**
     * Defaults to false, so an empty field still goes through the validators.
     */
    private boolean optional;

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValidators(TextViewValidator[] validators) {
        this.validators = validators;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    @Override
    public boolean checkValid() {
        // A null Editable is treated as empty text.
        String text = getText() == null ? "" : getText().toString();
        if (optional && TextUtils.isEmpty(text)) {
            return true;
        }
        if (validators != null) {
            for (TextViewValidator validator : validators) {
                // Stops at the first failure and skips null entries.
                if (validator != null && !validator.validate(text)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean isValid() {
        boolean valid = checkValid();
        if (valid) {
            // Clears any error left by an earlier failed check.
            setError(null);
        } else {
            // With no hint the error is set to null, so a failing field shows no error message.
            setError(getHint() == null ? null : getHint().toString());
        }
        return valid;
    }

    @Override
    public void setSoftKeyboardImeOptions(int imeOptions) {
        setImeOptions(imeOptions);
    }

    @Override
    public Object getValue() {
        return getText() == null ? null : getText().toString();
    }

    @Override
    public void setValue(Object value) {
        // Null clears the field.
        setText(value == null ? "" : String.valueOf(value));
    }

    @Override
    public View getView() {
        return this;
    }
}
