/*
 * Device and app queries: whether this is the app's main process, whether notifications are
 * enabled, whether a package is installed, and a one-line device description.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.core.app.NotificationManagerCompat;

public final class DeviceUtils {

    public static boolean isMainProcess(Context context) {
        String name = null;
        // API 28 and later report the current process name directly. Older versions scan the
        // running processes for this process's pid.
        if (Build.VERSION.SDK_INT >= 28) {
            name = android.app.Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                    if (process.pid == Process.myPid()) {
                        name = process.processName;
                    }
                }
            }
        }
        // The main process is named after the package. If no name could be found, the process is
        // treated as the main one.
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isPushCapable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppInfo.isPackageInstalled(context, packageName);
    }

    public static String getDeviceInfo(Context context) {
        // The result has the form "MANUFACTURER MODEL Android RELEASE (SDK_INT)".
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }
}
