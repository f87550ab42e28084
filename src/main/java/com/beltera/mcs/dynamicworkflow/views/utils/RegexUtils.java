/*
 * Checks whether a whole string matches a regular expression supplied as text.
 */
package com.beltera.mcs.dynamicworkflow.views.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils
{
    /**
     * Uses Matcher.matches, so the entire text must match: "\\d+" accepts "123" but not "12a".
     * Null text or pattern returns false without compiling, and the pattern is compiled anew on
     * every call.
     */
    public static boolean matchesPattern(String textToValidate, String patternToMatch)
    {
        boolean isPatternValid = false;
        try
        {
            if(textToValidate != null && patternToMatch != null)
            {
                Pattern pattern = Pattern.compile(patternToMatch);
                Matcher matcher = pattern.matcher(textToValidate);
                isPatternValid = matcher.matches();
            }
        }
        catch(ValidationUtilsException e)
        {
            isPatternValid = false;
        }

        return isPatternValid;
    }
}
