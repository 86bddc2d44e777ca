/*
 * Formats epoch milliseconds as text. By default the pattern is year-month-day hour:minute:second,
 * in the US locale and the device's default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String format(long millis) {
        // A new SimpleDateFormat is built on every call. That class is not thread-safe, so sharing
        // one instance would need locking.
        return format(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
