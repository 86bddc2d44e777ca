// Stand-in for the Vungle SDK 6.x (com.vungle.warren), which no registry serves: called members only, no network, no drawing.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

/** Test control of this stand-in: a load or play fails only after a test's own call here. */
public final class StandIn {
    static String loadError;
    static String showError;

    private StandIn() {
    }

    public static void failNextLoad(String message) {
        loadError = message;
    }

    public static void failNextShow(String message) {
        showError = message;
    }

    static String takeLoadError() {
        String e = loadError;
        loadError = null;
        return e;
    }

    static String takeShowError() {
        String e = showError;
        showError = null;
        return e;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
