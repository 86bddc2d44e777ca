/*
 * Read-only view of an ad's timing window, its duration, a count and its size.
 */
package unnamed;

public interface AdMetrics {
    long getStartMillis();

    long getEndMillis();

    long getDurationMillis();

    int getCount();

    int getHeight();

    int getWidth();
}
