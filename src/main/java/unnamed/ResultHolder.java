/*
 * Exposes the Throwable attached to a result.
 */
package unnamed;

public interface ResultHolder {
    Throwable getError();
}
