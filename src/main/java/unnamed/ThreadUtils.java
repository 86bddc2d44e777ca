package unnamed;

/** Runs a task on the main thread: at once when already there, else posted. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runOnMainThread(Runnable runnable) {
        MainThread.execute(runnable);
    }
}
