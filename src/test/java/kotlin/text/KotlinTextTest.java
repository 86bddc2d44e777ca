/*
 * Tests the kotlin.text radix and regex helpers against the results the JDK regex engine or
 * kotlin-stdlib gives for the same input, and checks that Reflection's class and type lookups
 * agree with each other.
 */
package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import org.junit.Test;

/** The Kotlin radix and regex helpers, and the project's Reflection standing where kotlin-stdlib's is. */
public class KotlinTextTest {

    @Test
    public void radixMustBeWithin2And36() {
        assertEquals(16, Radix.checkRadix(16));
        // 36 is the highest radix accepted, and it comes back unchanged.
        assertEquals(36, Radix.checkRadix(36));
        try {
            // 37, one past the top, throws with this exact message.
            Radix.checkRadix(37);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("radix 37 was not in valid range 2..36", e.getMessage());
        }
        // 'b' is 11 in base 16, while 'g' is outside base 16 and gives -1.
        assertEquals(11, CharHelper.digitOf('b', 16));
        assertEquals(-1, CharHelper.digitOf('g', 16));
    }

    @Test
    public void regexHelpersFindMatchAndCombine() {
        // The search starts at index 4, which skips the "12" at 2..3, so it finds "345" at 6..8;
        // the range is inclusive at both ends.
        MatchResult found = RegexUtils.matchAt(Pattern.compile("\\d+").matcher("ab12cd345"), 4, "ab12cd345");
        assertEquals("345", found.getValue());
        assertEquals(new IntRange(6, 8), found.getRange());
        // "ab12" has no digit at or after index 4, so the result is null.
        assertNull(RegexUtils.matchAt(Pattern.compile("\\d+").matcher("ab12"), 4, "ab12"));
        // matchEntire needs the whole input to match, so "12a" fails.
        assertNull(RegexUtils.matchEntire(Pattern.compile("\\d+").matcher("12a"), "12a"));
        assertEquals("12", RegexUtils.matchEntire(Pattern.compile("\\d+").matcher("12"), "12").getValue());

        java.util.regex.Matcher matcher = Pattern.compile("(b)(c)").matcher("abcd");
        // find must run before range can read a match.
        matcher.find();
        // Group 0, "bc", spans 1..2, and group 2, "c", spans 2..2.
        assertEquals(new IntRange(1, 2), RegexUtils.range(matcher));
        assertEquals(new IntRange(2, 2), RegexUtils.rangeAt(matcher, 2));

        RegexFlag a = flag(Pattern.CASE_INSENSITIVE);
        RegexFlag b = flag(Pattern.MULTILINE);
        // The masks are ORed, giving the same int as combining the two Pattern flags directly.
        assertEquals(Pattern.CASE_INSENSITIVE | Pattern.MULTILINE, RegexUtils.combineFlags(Arrays.asList(a, b)));
        // kotlin-stdlib's own Regex goes on working beside these helpers
        assertEquals("345", new Regex("\\d+").find("ab12cd345", 4).getValue());
    }

    @Test
    public void stdlibCallersStillFindReflection() {
        assertEquals("String", Reflection.getOrCreateKotlinClass(String.class).getSimpleName());
        assertEquals(Reflection.getOrCreateKotlinClass(String.class), Reflection.typeOf(String.class).getClassifier());
        assertEquals(2, Reflection.getOrCreateKotlinClasses(new Class[] {String.class, Integer.class}).length);
    }

    /**
     * Mask and value are both the given Pattern constant.
     */
    private static RegexFlag flag(final int value) {
        return new RegexFlag() {
            @Override
            public int getMask() {
                return value;
            }

            @Override
            public int getValue() {
                return value;
            }
        };
    }
}
