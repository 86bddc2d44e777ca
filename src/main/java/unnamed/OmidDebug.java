/*
 * Global mutable flag, false by default, that any code can toggle.
 */
package unnamed;

public final class OmidDebug {
    public static boolean enabled = false;
}
