/*
 * Sends messages to the Android log under the tag UnityMediation, with fine, info, warning and
 * severe mapped to the debug, info, warn and error levels.
 */
package com.unity3d.mediation.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "UnityMediation";

    private Logger() {
    }

    public static void fine(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void severe(String message) {
        Log.e(TAG, message);
    }

    public static void severe(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void severe(Throwable throwable) {
        // String.valueOf turns a null exception message into the text null; a null throwable
        // itself throws NullPointerException.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
