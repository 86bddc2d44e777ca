package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main looper. */
public final class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void execute(Runnable runnable) {
        if (!isOnMainThread(runnable)) {
            post(runnable);
        }
    }

    /** Runs the runnable and answers true when called on the main thread; answers false otherwise. */
    public static boolean isOnMainThread(Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        runnable.run();
        return true;
    }
}
