/*
 * Static facade over one ComponentInitializer; initialize passes the application context, and
 * isInitialized reports its state.
 */
package unnamed;

import android.content.Context;

public final class SdkInitializer {
    
    private static ComponentInitializer manager = new ComponentInitializer();

    public static void initialize(Context context) {
        manager.init(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return manager.isInitialized();
    }
}
