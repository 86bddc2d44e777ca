/*
 * Contract for a load task that can record a tracking event and later free its resources.
 */
package unnamed;

public interface AdLoadTask {
    void trackEvent();

    void release();
}
