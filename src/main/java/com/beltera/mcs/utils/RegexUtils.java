package com.beltera.mcs.utils;

import com.beltera.mcs.StringDecoder;

import java.util.regex.Pattern;

/**
 * Utility class for common regular expression operations
 */
public class RegexUtils {

    /**
     * Checks if the input string contains a match of the predefined pattern.
     *
     * @param input the input string
     * @return true if the string is not null and contains a match, false otherwise
     */
    public static boolean matchesPattern(String input) {
        final String pattern = StringDecoder.a("", 21);
        return input != null && Pattern.compile(pattern).matcher(input).find();
    }
}
