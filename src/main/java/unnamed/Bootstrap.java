/*
 * Starts the modules in a fixed order with the given context: it logs start, initializes
 * AdSdkManager, creates Tracker and then initializes FissionManager.
 */
package unnamed;

import android.content.Context;

public class Bootstrap {

    public static void start(Context context) {
        DebugLog.log(Bootstrap.class.getSimpleName(), "start");
        AdSdkManager.getInstance().init(context);
        Tracker.create(context);
        FissionManager.getInstance().init(context);
    }
}
