package com.beltera.mcs.utils;

import android.text.TextUtils;

/**
 * A utility class for joining character strings with commas.
 */
public class CharJoiner {

    /**
     * Converts a string into a comma-separated sequence of its characters.
     * <p>
     * Each character in the input string is separated by a comma.
     * Empty or null strings return an empty string.
     *
     * @param input the string to be processed
     * @return a string containing each character separated by commas,
     *         or an empty string if the input is null or empty
     */
    public static String joinWithCommas(String input) {
        final StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(input)) {
            return sb.toString();
        }
        sb.append(input.charAt(0));
        for (int i = 1; i < input.length(); i++) {
            sb.append(',');
            sb.append(input.charAt(i));
        }
        return sb.toString();
    }

}
