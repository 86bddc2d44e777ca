/*
 * Sends log calls to android.util.Log only while a static flag set by setDebugMode is on.
 */
package unnamed;

import android.util.Log;

import com.ironsource.sdk.data.ISNEnums;

public class DebugModeLog {

    /**
     * Starts false, so all output is dropped until setDebugMode is called.
     */
    private static boolean enabled;

    public static void setDebugMode(int debugMode) {
        // Any value other than MODE_0's value turns logging on.
        enabled = (ISNEnums.DebugMode.MODE_0.getValue() != debugMode);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
