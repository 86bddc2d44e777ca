/*
 * Bridges AttributeSink to typed putAttribute methods. Each default put overload passes its key
 * and value unchanged to the putAttribute of the same type, so an implementer writes only the four
 * putAttribute methods.
 */
package unnamed;

import java.util.Date;

public interface ValueVisitor extends AttributeSink {
    void putAttribute(String name, Boolean value);

    void putAttribute(String name, Number value);

    void putAttribute(String name, String value);

    void putAttribute(String name, Date value);

    @Override
    default void put(String key, Boolean value) {
        putAttribute(key, value);
    }

    @Override
    default void put(String key, Number value) {
        putAttribute(key, value);
    }

    @Override
    default void put(String key, String value) {
        putAttribute(key, value);
    }

    @Override
    default void put(String key, Date value) {
        putAttribute(key, value);
    }
}
