/*
 * Time helpers: the current time as a protobuf Timestamp, a same-calendar-day check, formatting,
 * and elapsed time since a start point.
 */
package unnamed;

import android.os.SystemClock;

import com.google.protobuf.Timestamp;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static Timestamp now() {
        long millis = System.currentTimeMillis();
        // Splits milliseconds into whole seconds and nanos: 1234567 ms gives 1234 s and 567000000
        // ns.
        return Timestamp.newBuilder()
                .setSeconds(millis / 1000)
                .setNanos((int) ((millis % 1000) * 1000000))
                .build();
    }

    public static boolean isValid(long timestamp) {
        // Zero and negative times are never valid. Any other time must fall on today's year and
        // day of year in the default time zone.
        if (timestamp <= 0) {
            return false;
        }
        java.util.Calendar then = java.util.Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        java.util.Calendar now = java.util.Calendar.getInstance();
        return then.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR)
                && then.get(java.util.Calendar.DAY_OF_YEAR) == now.get(java.util.Calendar.DAY_OF_YEAR);
    }

    public static String format(long millis) {
        return DateFormatter.format(millis);
    }

    public static long elapsedMillis(long startElapsedRealtime) {
        // Uses the elapsedRealtime clock, so the start value must also come from
        // SystemClock.elapsedRealtime and not from wall time.
        return SystemClock.elapsedRealtime() - startElapsedRealtime;
    }
}
