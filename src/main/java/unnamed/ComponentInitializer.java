/*
 * Runs one-time startup for several measurement and JSON helpers from an application Context. init
 * validates the context on every call, but starts the helpers only on the first call.
 */
package unnamed;

import android.content.Context;

public class ComponentInitializer {
    private boolean initialized;

    public ComponentInitializer() {
    }

    private void checkContext(Context context) {
        Validator.check(context, "Application Context cannot be null");
    }

    void init(Context context) {
        this.checkContext(context);
        if (!this.isInitialized()) {
            // The flag is set before the helpers run, so if one of them throws, later init calls
            // still skip the whole block. The helpers run in this fixed order and the state
            // manager receives the context last.
            this.setInitialized(true);
            OmidManager.getInstance().initialize(context);
            ScreenStateMonitor.getInstance().init(context);
            JsonUtils.init(context);
            OmidStateManager.getInstance().setAppContext(context);
        }
    }

    void setInitialized(boolean newState) {
        this.initialized = newState;
    }

    boolean isInitialized() {
        return this.initialized;
    }
}
