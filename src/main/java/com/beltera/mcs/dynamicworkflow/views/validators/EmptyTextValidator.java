/*
 * Validator that accepts a text value only when it is neither null nor empty.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.text.TextUtils;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextViewValidator;

public class EmptyTextValidator extends TextViewValidator
{
    public EmptyTextValidator(TextView textView)
    {
        super(textView);
    }

    /**
     * The argument is cast to String, so a non-String value throws ClassCastException, which this
     * catch does not handle.
     */
    @Override
    public boolean validate(Object param)
    {
        try
        {
            return this.isNotEmpty((String) param);
        }
        catch(EmptyTextValidatorException ex)
        {
            return false;
        }
    }
    //region Public Methods
    public boolean isNotEmpty(String textToValidate)
    {
        boolean isEmpty;
        try
        {
            // TextUtils.isEmpty treats null and "" as empty but not whitespace, so " " passes.
            isEmpty = TextUtils.isEmpty(textToValidate);
        }
        catch(EmptyTextValidatorException exception)
        {
            isEmpty = true;
        }
        return !isEmpty;
    }
    //endregion
}
