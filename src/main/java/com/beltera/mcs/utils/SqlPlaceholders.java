/*
 * Builds a SQL bind-placeholder list: one question mark followed by count minus one copies of a
 * decoded separator.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.StringDecoder;

public class SqlPlaceholders {

  public static String buildPlaceholders(int count) {
    try {
      // A count below 1 gives a negative capacity, and StringBuilder then throws
      // NegativeArraySizeException.
      StringBuilder placeholders = new StringBuilder(2 * count - 1);
      placeholders.append("?");
      for (int i = 1; i < count; i++) {
        placeholders.append(StringDecoder.decode("(:", 4));
      }
      return placeholders.toString();
    } catch (OnDotDatabaseUtils$NullPointerException ignored) {
    }
    return null;
  }
  
}
