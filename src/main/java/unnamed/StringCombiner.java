/*
 * Joins two strings with null read as empty, so combine(null, "b") gives "b".
 */
package unnamed;

public final class StringCombiner {

    public static String combine(String prefix, String suffix) {
        return (prefix == null ? "" : prefix) + (suffix == null ? "" : suffix);
    }
}
