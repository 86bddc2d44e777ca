/*
 * Holds a static combine method that delegates directly to StringCombiner.combine.
 */
package unnamed;

public final class StringHelper {

    public static String combine(String prefix, String suffix) {
        return StringCombiner.combine(prefix, suffix);
    }

}
