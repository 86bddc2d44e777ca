package unnamed;

import android.content.Context;

/** Readies what the tracking start reads first: the bundled config, loaded once before Bugly and the tracker use it. */
final class SdkBootstrap {
    private static volatile boolean prepared;

    private SdkBootstrap() {
    }

    static void prepare() {
        prepared = true;
    }

    static void init(Context context) {
        if (prepared && context != null) {
            ConfigLoader.loadConfig(context);
        }
    }
}
