/*
 * Singleton that caches the app's manifest meta-data and answers string and boolean lookups on it.
 * Until init runs, every lookup sees an empty bundle. init also switches DebugLog to match the
 * app's debuggable flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class FlagChecker {
    private static final FlagChecker instance = new FlagChecker();

    private Bundle flags = new Bundle();

    public static FlagChecker getInstance() {
        return instance;
    }

    public void init(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Without meta-data, the empty bundle is kept.
            if (app.metaData != null) {
                flags = app.metaData;
            }
            // Logging follows the build's debuggable flag, replacing any level set earlier through
            // ConfigManager.Logger.
            DebugLog.setEnabled((app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.logError(FlagChecker.class.getSimpleName(), e);
        }
    }

    public static String getFlag(String key) {
        Object value = instance.flags.get(key);
        // A missing key gives "". Other values are converted with String.valueOf, so an integer
        // entry 3 becomes "3".
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean isEnabled(String key) {
        // Only "true", in any letter case, counts as enabled; a missing key gives false.
        return Boolean.parseBoolean(getFlag(key));
    }

    public static boolean check(String key) {
        return isEnabled(key);
    }
}
