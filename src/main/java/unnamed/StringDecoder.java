/*
 * Delegates to a shared StringDecoder3, which returns its input unchanged.
 */
package unnamed;

public final class StringDecoder {
    private static final StringDecoder3 decoder = new StringDecoder3();

    public static String decode(String input) {
        return decoder.decode(input, "");
    }
}
