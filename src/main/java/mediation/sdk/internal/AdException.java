/*
 * Checked exception for ad errors, built from a message and, optionally, the underlying cause.
 */
package mediation.sdk.internal;

public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }
}
