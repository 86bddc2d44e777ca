/*
 * Contract for an object that can release its resources.
 */
package unnamed;

public interface AdObject {
    void release();
}
