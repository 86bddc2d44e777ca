// Test control of the ad network stand-ins in stubs/: a load, show or Vungle init fails only after a test's own call here.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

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

    public static String takeShowError(boolean ready, String notReady) {
        String e = takeShowError();
        return e != null || ready ? e : notReady;
    }

    public static String takeInitError() {
        String e = initError;
        initError = null;
        return e;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static <L> void answer(final String error, final L listener, final BiConsumer<L, String> failed,
                                  final Consumer<L> done) {
        post(() -> {
            if (listener == null) return;
            if (error != null) {
                failed.accept(listener, error);
            } else {
                done.accept(listener);
            }
        });
    }
}
