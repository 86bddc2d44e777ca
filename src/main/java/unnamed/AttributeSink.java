package unnamed;

import java.util.Date;

/** Receives a ValueStore's entries, one typed put per entry. */
public interface AttributeSink {
    void put(String key, Boolean value);

    void put(String key, Number value);

    void put(String key, String value);

    void put(String key, Date value);
}
