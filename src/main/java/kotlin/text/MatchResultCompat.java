/*
 * Match contract: the matched index range, plus the match that follows it.
 */
package kotlin.text;

import kotlin.ranges.IntRange;

public interface MatchResultCompat {
    IntRange range();

    MatchResultCompat next();
}
