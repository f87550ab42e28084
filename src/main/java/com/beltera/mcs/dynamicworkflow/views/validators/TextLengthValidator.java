/*
 * Validator that accepts non-empty text whose length lies within an inclusive range set at
 * construction.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.text.TextUtils;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextViewValidator;

public class TextLengthValidator extends TextViewValidator
{
    private int minLength;
    private int maxLength;

    public TextLengthValidator(TextView param, int minLength, int maxLength)
    {
        super(param);

        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    /**
     * The argument is cast to String, so anything else throws ClassCastException, which is not
     * caught here.
     */
    @Override
    public boolean validate(Object textToValidate)
    {
        try
        {
            return this.isLengthValid((String)textToValidate);
        }
        catch(TextLengthValidatorException ex)
        {
            return false;
        }
    }

    /**
     * Both bounds are inclusive: with min 4 and max 6, "abc" fails, "abcd" and "abcdef" pass,
     * "abcdefg" fails. Null or empty text always fails, even when minLength is 0, and length
     * counts UTF-16 chars.
     */
    public boolean isLengthValid(String textToValidate)
    {
        boolean lengthIsValid = false;
        if(!TextUtils.isEmpty(textToValidate))
        {
            int strlen = textToValidate.length();

            if(strlen >= minLength && strlen <= maxLength)
            {
                lengthIsValid = true;
            }
        }
        return lengthIsValid;
    }
}
