/*
 * Static logger that sends every message to DebugLog under one fixed tag, decoded once at class
 * load.
 */
package unnamed;

import com.melbelio.im.ad.AdStringHelper;

public final class AdLogger {
    private static final String TAG = AdStringHelper.decode("");

    private AdLogger() {
    }

    public static void log(String msg) {
        DebugLog.log(TAG, msg);
    }
}
