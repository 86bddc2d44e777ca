/*
 * Wraps System.nanoTime behind a static method for measuring elapsed time.
 */
package unnamed;

public final class Clock {

    public static long nanoTime() {
        return System.nanoTime();
    }

}
