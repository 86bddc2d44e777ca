/*
 * Holds one shared instance; the private constructor stops other instances from being made.
 */
package kotlin.jvm.internal;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }
}
