/*
 * Validator that accepts text only when the whole of it matches the regular expression given at
 * construction, handing the match to RegexUtils.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.utils.RegexUtils;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextViewValidator;

public class PatternTextValidator extends TextViewValidator
{
    /**
     * The constructor overwrites this; a null pattern makes every validation return false, because
     * RegexUtils rejects nulls.
     */
    String pattern = "";

    public PatternTextValidator(TextView textView, String pattern)
    {
        super(textView);
        this.pattern = pattern;
    }

    /**
     * Casts to String, so a non-String argument throws ClassCastException past this catch, while a
     * null passes through and yields false.
     */
    @Override
    public boolean validate(Object param)
    {
        try
        {
            return this.matchesPattern((String) param);
        }
        catch(PatternTextValidatorException ex)
        {
            return false;
        }
    }
    //region Public Methods
    public boolean matchesPattern(String textToValidate)
    {
        boolean matchesPattern;
        try
        {
            matchesPattern = RegexUtils.matchesPattern(textToValidate, pattern);
        }
        catch(PatternTextValidatorException exception)
        {
            matchesPattern = false;
        }
        return matchesPattern;
    }
    //endregion
}
