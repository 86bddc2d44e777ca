/*
 * Reads the current screen orientation from a context, answering ORIENTATION_UNDEFINED when no
 * context is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static int getOrientation(Context context) {
        if (context == null) {
            return Configuration.ORIENTATION_UNDEFINED;
        }
        return context.getResources().getConfiguration().orientation;
    }
}
