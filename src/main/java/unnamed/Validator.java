package unnamed;

/**
 * Throws IllegalArgumentException with the given message when the value is null.
 */
public final class Validator {

    public static void check(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
