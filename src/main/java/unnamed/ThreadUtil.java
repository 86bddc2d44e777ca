/*
 * Sleeps the current thread. On interruption it restores the interrupt flag for callers to check,
 * and any other Throwable is swallowed.
 */
package unnamed;

/**
 * thread util
 */
public class ThreadUtil {
    public static void sleep(long interval){
        try {
            Thread.currentThread().sleep(interval);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Throwable ignored) {
        }
    }
}
