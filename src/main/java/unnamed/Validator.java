package unnamed;

/** Argument checks of the OMID pieces. */
public final class Validator {

    public static void check(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
