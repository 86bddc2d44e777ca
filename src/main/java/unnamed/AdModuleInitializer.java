/*
 * Eager singleton that starts SdkCore with an activity. A null activity returns before SdkCore is
 * touched, so the call is simply skipped.
 */
package unnamed;

import android.app.Activity;

public class AdModuleInitializer {
    private static final AdModuleInitializer instance = new AdModuleInitializer();

    public static AdModuleInitializer getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        if (activity == null) {
            return;
        }
        SdkCore.getInstance().init(activity);
    }
}
