/*
 * Static queries about packages through PackageManager. Every PackageInfo lookup goes through
 * packageInfo, which turns a missing package or a runtime failure into null. The public methods
 * map that null to a neutral answer: false, 0 or an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class AppInfo {

    private static PackageInfo packageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static boolean isUpdateUser(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName(), 0);
        // True only after an update was installed later than the first install. A package that was
        // never updated has equal times and gives false.
        return info != null && info.lastUpdateTime > info.firstInstallTime;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return packageInfo(context, packageName, 0) != null;
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersion(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName, 0);
        // String.valueOf turns a null versionName into the text "null", not an empty string.
        return info == null ? "" : String.valueOf(info.versionName);
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(app));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppSignature(Context context, String packageName) {
        // Without GET_SIGNATURES the signatures array is not filled in, which the check below
        // treats as no signature.
        PackageInfo info = packageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        // Only the first signature counts. Its hex character form is hashed with HashUtils.md5.
        Signature signature = info.signatures[0];
        return HashUtils.md5(signature.toCharsString());
    }
}
