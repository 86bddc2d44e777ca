package unnamed;

import java.util.Comparator;

public final class ComparisonUtils extends BaseUtils {
    public static <T extends Comparable<?>> int compare(T c1, T c2) {
        return ComparatorSupport.compare(c1, c2);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return ComparatorSupport.naturalOrder();
    }
}
