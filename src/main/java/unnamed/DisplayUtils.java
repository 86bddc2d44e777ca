/*
 * Screen size and density helpers. The no-argument methods read the system resources, which
 * describe the whole display and ignore the app's own configuration. The Context methods read that
 * context's resources instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Delegates to DensityUtil so both classes round in the same way.
     */
    public static int dpToPx(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height follow the current orientation, so they swap when the device rotates.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
