/*
 * Both post methods forward to MainThread's main-looper handler, while execute hands work to a
 * single background thread. Tasks given to execute therefore never run on the main thread and run
 * one at a time, in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        MainThread.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        MainThread.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        worker.execute(runnable);
    }
}
