/*
 * Callback interface with a single onReleased notification.
 */
package unnamed;

public interface AdOwner {
    void onReleased();
}
