/*
 * Static helpers that look up the running application and read its package name, APK source path,
 * files directory and version code, plus the device data and external storage paths. Each lookup
 * is wrapped in a catch-all, so callers never see an exception. Strings come back trimmed, and
 * null or a failure becomes an empty string. The version code falls back to 0 and the application
 * lookup to null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.lang.reflect.Method;

public class AppEnvironment {
    @SuppressLint("PrivateApi")
    public static Application getCurrentApplication() {
        Application application = null;
        try {
            @SuppressLint("PrivateApi")
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getMethod("currentApplication");
            application = (Application) method.invoke(null, (Object[]) null);
        } catch (Throwable ignored) {
        }
        return application;
    }

    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Throwable ignored) {
        }
        // Null from the platform becomes an empty string, as does a caught failure, so callers
        // only need an isEmpty check.
        return packageName == null ? "" : packageName.trim();
    }

    public static String getSourceDir(Context context) {
        String sourceDir = "";
        try {
            sourceDir = context.getApplicationInfo().sourceDir;
        } catch (Throwable ignored) {
        }
        return sourceDir == null ? "" : sourceDir.trim();
    }

    public static String getDataDirectory() {
        String dataDir = null;
        try {
            dataDir = Environment.getDataDirectory().getPath();
        } catch (Throwable ignored) {
        }
        return dataDir == null ? "" : dataDir.trim();
    }

    public static String getFilesDir(Context context) {
        String filesDir = "";
        try {
            filesDir = context.getFilesDir().getAbsolutePath();
        } catch (Throwable ignored) {
        }
        return filesDir == null ? "" : filesDir.trim();
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Flags of 0 ask for the basic package record only; if the package manager or the
            // lookup throws, the result stays 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Throwable ignored) {
        }
        return versionCode;
    }

    public static String getExternalStorageDir() {
        String externalStorageDir = null;
        try {
            externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable ignored) {
        }
        return externalStorageDir == null ? "" : externalStorageDir.trim();
    }
}
