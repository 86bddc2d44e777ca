/*
 * Singleton that reads app facts through the application context: version name and code from
 * PackageManager, the installer package name, and the platform SDK level. Each string getter falls
 * back to "" when its lookup fails. It also keeps one flag in its own preferences file: isEnabled
 * is true until reset is called, and false from then on, across launches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Status {
    private static final Status instance = new Status();
    private static final String PREFS = "unnamed.status";
    private static final String KEY_ACKNOWLEDGED = "launch_acknowledged";

    public static Status getInstance() {
        return instance;
    }

    private Context context() {
        return AppContext.get().getContext();
    }

    private PackageInfo packageInfo() {
        try {
            // A NameNotFoundException or runtime error yields null, which each caller turns into
            // an empty string.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getBuildId() {
        PackageInfo info = packageInfo();
        // Uses the int versionCode field, so version 42 comes back as "42".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public String getChannel() {
        try {
            String installer = context().getPackageManager().getInstallerPackageName(context().getPackageName());
            return installer == null ? "" : installer;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public int getSdkType() {
        return Build.VERSION.SDK_INT;
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return !prefs().getBoolean(KEY_ACKNOWLEDGED, false);
    }

    /**
     * Sets the flag to true, so isEnabled returns false from then on; apply writes it in the
     * background.
     */
    public void reset() {
        prefs().edit().putBoolean(KEY_ACKNOWLEDGED, true).apply();
    }
}
