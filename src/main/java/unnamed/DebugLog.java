/*
 * Wrapper around android.util.Log that drops every message unless one process-wide flag is on. The
 * many alias methods route to the info, debug, verbose, warn or error writers. The flag starts off
 * and is set only through setEnabled, which ConfigManager.Logger and FlagChecker call.
 */
package unnamed;

import android.util.Log;

import com.melbelio.im.business.BusinessStringHelper;

public final class DebugLog {
    private static final String TAG = BusinessStringHelper.decode("");

    private DebugLog() {
    }

    /**
     * Exactly two parts are taken as tag and message. Any other count is joined with no separator
     * and logged under TAG: log(new String[]{"a","b","c"}) logs "abc", and zero parts log an empty
     * message.
     */
    public static void log(String... parts) {
        if (parts.length == 2) {
            log(parts[0], parts[1]);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        log(TAG, sb.toString());
    }

    /**
     * volatile makes a change made on one thread visible to the logging calls on other threads.
     */
    private static volatile boolean enabled;

    static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isLoggable() {
        return enabled;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logEvent(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        log(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        // Uses the simple class name "DebugLog" as the tag.
        warn(DebugLog.class.getSimpleName(), msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void warning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, Throwable error) {
        if (enabled) {
            // Uses the throwable's toString as the message and also passes the throwable, so its
            // stack trace is logged too.
            Log.e(tag, String.valueOf(error), error);
        }
    }

    public static void logError(String tag, String msg, Throwable error) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg), error);
        }
    }
}
