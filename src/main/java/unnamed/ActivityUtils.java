package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Screen facts of the app's current configuration. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE (ORIENTATION_UNDEFINED without a context). */
    public static int getOrientation(Context context) {
        if (context == null) {
            return Configuration.ORIENTATION_UNDEFINED;
        }
        return context.getResources().getConfiguration().orientation;
    }
}
