/*
 * Contract for an ad that can be displayed and then have its resources released.
 */
package unnamed;

public interface ReleasableAd {
    void display();

    void release();
}
