/*
 * Passes a runnable on to MainThread.execute.
 */
package unnamed;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runOnMainThread(Runnable runnable) {
        MainThread.execute(runnable);
    }
}
