/*
 * Exposes Kotlin's null-aware value comparison and natural-order comparator to Java callers
 * through static generic methods.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ComparisonUtils {
    public static <T extends Comparable<?>> int compare(T c1, T c2) {
        return ComparisonsKt.compareValues(c1, c2);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return ComparisonsKt.naturalOrder();
    }
}
