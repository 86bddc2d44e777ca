/*
 * Two-step start gate: init loads the config only after prepare has run and only with a non-null
 * context. The volatile flag lets a prepare on one thread be seen by init on another.
 */
package unnamed;

import android.content.Context;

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
