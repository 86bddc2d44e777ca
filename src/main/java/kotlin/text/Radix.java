/*
 * Validates a radix through CharHelper, which throws outside 2–36, then returns it.
 */
package kotlin.text;

public final class Radix extends CharHelper {
    public static int checkRadix(int radix) {
        CharHelper.checkRadix(radix);
        return radix;
    }
}
