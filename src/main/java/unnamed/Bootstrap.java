package unnamed;

import android.content.Context;

/** The plug-in's own start, run once in the main process when FrameworkContent is created. */
public class Bootstrap {

    public static void start(Context context) {
        DebugLog2.log(Bootstrap.class.getSimpleName(), "start");
        AdSdkManager.getInstance().init(context);
        Tracker.create(context);
        FissionRewardManager2.getInstance().init(context);
    }
}
