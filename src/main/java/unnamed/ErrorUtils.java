/*
 * Returns the error held by the given ResultHolder.
 */
package unnamed;

public final class ErrorUtils {
    public static Throwable unwrapThrowable(ResultHolder resultHolder) {
        return resultHolder.getError();
    }
}
