/*
 * Counts whole hours or whole days between the app's first install time and the given now.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class UsageCounter {
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    private UsageCounter() {
    }

    public static int getHourCount(Context context, long now) {
        // Integer division truncates, so 90 minutes after install gives 1 hour and 47 hours gives
        // 1 day.
        return (int) (sinceInstall(context, now) / HOUR_MILLIS);
    }

    public static int getDayCount(Context context, long now) {
        return (int) (sinceInstall(context, now) / (24 * HOUR_MILLIS));
    }

    /**
     * Clamped at 0, so a now before the install time gives 0, and a failed package lookup also
     * gives 0.
     */
    private static long sinceInstall(Context context, long now) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return Math.max(0, now - installed);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
