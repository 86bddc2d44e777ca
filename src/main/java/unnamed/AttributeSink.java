/*
 * Receives key/value attributes, with one put overload for each value type: Boolean, Number,
 * String and Date.
 */
package unnamed;

import java.util.Date;

public interface AttributeSink {
    void put(String key, Boolean value);

    void put(String key, Number value);

    void put(String key, String value);

    void put(String key, Date value);
}
