package kotlin.text;

import unnamed.IntRange;

public interface MatchResultCompat {
    IntRange range();

    MatchResultCompat next();
}
