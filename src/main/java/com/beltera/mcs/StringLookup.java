package com.beltera.mcs;

/**
 * Stand-in for the app's string hider. The code reads its hidden strings through this class and
 * the one-line subclasses named after it; by the project's rule nothing is decoded here: every call
 * returns its text argument exactly as given.
 */
public class StringLookup {

    public static String decode(int key, String text) {
        return text;
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String lookup(int key, String text) {
        return text;
    }

    public static String lookup(String text, int key) {
        return text;
    }

    public static String get(int key, String text) {
        return text;
    }

    public static String resolve(int key, String text) {
        return text;
    }

    public static String resolve(String text, int key) {
        return text;
    }

    public static String decodeString(String text, int key) {
        return text;
    }

    public static String a(int key, String text) {
        return text;
    }

    public static String a(String text, int key) {
        return text;
    }
}
