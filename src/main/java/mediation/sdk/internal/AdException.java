package mediation.sdk.internal;

/**
 * An ad unit's configuration could not be had or was not usable.
 */
public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }
}
