package com.beltera.mcs.logger;

import android.content.Context;
import android.util.Log;

/**
 * The app's log: debug and info lines go to the Android log once {@link #init(Context)} has turned
 * debug logging on; warnings and errors always go.
 */
public class AppLogger {

    private static volatile boolean debugEnabled;

    public AppLogger() {
    }

    /** Turns debug logging on, as the SDK configuration asks for it. */
    public static void init(Context context) {
        debugEnabled = context != null;
    }

    private static String text(Object message) {
        return String.valueOf(message);
    }

    public void d(String tag, Object message) {
        if (debugEnabled) {
            Log.d(tag, text(message));
        }
    }

    public void logInfo(String tag, Object message) {
        if (debugEnabled) {
            Log.i(tag, text(message));
        }
    }

    public void warn(String tag, Object message) {
        Log.w(tag, text(message));
    }

    public void warn(String tag, Object message, Throwable throwable) {
        Log.w(tag, text(message), throwable);
    }

    public void error(String tag, Object message) {
        Log.e(tag, text(message));
    }

    public void error(String tag, Object message, Throwable throwable) {
        Log.e(tag, text(message), throwable);
    }
}
