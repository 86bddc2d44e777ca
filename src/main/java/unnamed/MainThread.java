/*
 * Sends work to the main looper through one shared Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the task at once when the caller is already on the main thread, and otherwise queues
     * it; a task is never both run and queued.
     */
    public static void execute(Runnable runnable) {
        if (!isOnMainThread(runnable)) {
            post(runnable);
        }
    }

    /**
     * Despite its name, this runs the runnable inline and returns true when called on the main
     * looper, and returns false without running it otherwise.
     */
    public static boolean isOnMainThread(Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        runnable.run();
        return true;
    }
}
