/*
 * Namespace holding only a nested unchecked exception type without members.
 */
package com.beltera.mcs.database;

public class DatabaseQueryConstants {

    public static class ParseException extends RuntimeException {
    }
}
