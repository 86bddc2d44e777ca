/*
 * Bridges java.util.regex matchers and results to Kotlin match results and IntRange values. Each
 * public method forwards to a private implementation.
 */
package kotlin.text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RegexUtils {
    public static final kotlin.text.MatchResult matchAt(Matcher matcher, int from, CharSequence input) {
        return matchAtImpl(matcher, from, input);
    }

    private static final kotlin.text.MatchResult matchAtImpl(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher and searches from that index. It returns null when nothing
        // is found, and otherwise wraps the matcher, whose state now holds the match.
        return !matcher.find(from) ? null : new MatcherMatchResult(matcher, input);
    }

    public static final kotlin.text.MatchResult matchEntire(Matcher matcher, CharSequence input) {
        return matchEntireImpl(matcher, input);
    }

    private static final kotlin.text.MatchResult matchEntireImpl(Matcher matcher, CharSequence input) {
        // matches needs the whole region to match, not just a prefix, and gives null otherwise.
        return !matcher.matches() ? null : new MatcherMatchResult(matcher, input);
    }

    public static final IntRange range(MatchResult matchResult) {
        return rangeImpl(matchResult);
    }

    private static final IntRange rangeImpl(MatchResult matchResult) {
        // end is exclusive, so until gives the closed range. A match with start 2 and end 5
        // becomes 2..4, and an empty match at 3 gives an empty range.
        return RangesKt.until(matchResult.start(), matchResult.end());
    }

    public static final IntRange rangeAt(MatchResult matchResult, int groupIndex) {
        return rangeAtImpl(matchResult, groupIndex);
    }

    private static final IntRange rangeAtImpl(MatchResult matchResult, int groupIndex) {
        // A group that took no part in the match reports -1 for both start and end, which yields
        // an empty range.
        return RangesKt.until(matchResult.start(groupIndex), matchResult.end(groupIndex));
    }

    public static final int combineFlags(Iterable iterable) {
        return combineFlagsImpl(iterable);
    }

    private static final int combineFlagsImpl(Iterable<? extends RegexFlag> iterable) {
        int flags = 0;
        for (RegexFlag regexFlag : iterable) {
            // ORs each flag's value, not its mask. An empty iterable gives 0, and repeated flags
            // change nothing because OR is idempotent.
            flags |= regexFlag.getValue();
        }
        return flags;
    }
}
