/*
 * Character helpers for text parsing. isWhitespace accepts both Java whitespace and Unicode space
 * characters. checkRadix accepts only radixes 2 through 36 inclusive and throws
 * IllegalArgumentException otherwise.
 */
package kotlin.text;

import kotlin.ranges.IntRange;

class CharHelper {
    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final int digitOf(char c, int radix) {
        return Character.digit(c, radix);
    }

    public static int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
    }
}
