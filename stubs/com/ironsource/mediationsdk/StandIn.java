// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;

/** Test control of this stand-in: a load or show fails only after a test's own call here. */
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

    public static String takeLoadError() {
        String e = loadError;
        loadError = null;
        return e;
    }

    public static String takeShowError() {
        String e = showError;
        showError = null;
        return e;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
