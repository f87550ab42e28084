package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextViewValidator;

/**
 * A numeric entry field for card data, limited to its length bounds.
 */
public class CardEntryView extends CustomTextInputEditText {

    public CardEntryView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setHintText(String hintText) {
        setHint(hintText);
    }

    /**
     * Stops typing past the max length.
     */
    public void setFilterAndFormatter(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The field must be filled, and within the bounds when they are set.
     */
    public void setLengthLimits(int minLength, int maxLength) {
        if (minLength > 0 && maxLength >= minLength) {
            setValidators(new TextViewValidator[]{new EmptyTextValidator(this), new TextLengthValidator(this, minLength, maxLength)});
        } else {
            setValidators(new TextViewValidator[]{new EmptyTextValidator(this)});
        }
    }
}
