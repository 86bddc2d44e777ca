/*
 * Kotlin Function type that takes two arguments and returns R through invoke.
 */
package unnamed;

import kotlin.Function;

public interface TwoArgFunction<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);
}
