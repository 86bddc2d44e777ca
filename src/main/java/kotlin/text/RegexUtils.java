package kotlin.text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import unnamed.IntRange;
import unnamed.RangeUtils;

public final class RegexUtils {
    public static final MatchResultCompat matchAt(Matcher matcher, int i, CharSequence input) {
        return matchAtImpl(matcher, i, input);
    }

    private static final MatchResultCompat matchAtImpl(Matcher matcher, int i, CharSequence charSequence) {
        return !matcher.find(i) ? null : new MatcherMatchResult(matcher, charSequence);
    }

    public static final MatchResultCompat matchEntire(Matcher matcher, CharSequence input) {
        return matchEntireImpl(matcher, input);
    }

    private static final MatchResultCompat matchEntireImpl(Matcher matcher, CharSequence charSequence) {
        return !matcher.matches() ? null : new MatcherMatchResult(matcher, charSequence);
    }

    public static final IntRange range(MatchResult matchResult) {
        return rangeImpl(matchResult);
    }

    private static final IntRange rangeImpl(MatchResult matchResult) {
        return RangeUtils.create(matchResult.start(), matchResult.end());
    }

    public static final IntRange rangeAt(MatchResult matchResult, int i) {
        return rangeAtImpl(matchResult, i);
    }

    private static final IntRange rangeAtImpl(MatchResult matchResult, int i) {
        return RangeUtils.create(matchResult.start(i), matchResult.end(i));
    }

    public static final int combineFlags(Iterable iterable) {
        return combineFlagsImpl(iterable);
    }

    private static final int combineFlagsImpl(Iterable<? extends RegexFlag> iterable) {
        int flags = 0;
        for (RegexFlag regexFlag : iterable) {
            flags |= regexFlag.getValue();
        }
        return flags;
    }
}
