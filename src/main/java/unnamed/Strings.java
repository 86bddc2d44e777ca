/*
 * Static helpers that decode strings with one shared StringDecoder3; get is an alias of decode.
 */
package unnamed;

public final class Strings {
    private static final StringDecoder3 decoder = new StringDecoder3();

    public static String decode(String input) {
        return decoder.decode(input, "");
    }

    public static String get(String input) {
        return decode(input);
    }
}
