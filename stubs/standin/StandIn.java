// Test control of the ad network stand-ins in stubs/: a load, show or Vungle init fails only after a test's own call here.
package standin;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private static String loadError;
    private static String showError;
    private static String initError;

    private StandIn() {
    }

    public static void failNextLoad(String message) {
        loadError = message;
    }

    public static void failNextShow(String message) {
        showError = message;
    }

    public static void failNextInit(String message) {
        initError = message;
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

    public static String takeInitError() {
        String e = initError;
        initError = null;
        return e;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
