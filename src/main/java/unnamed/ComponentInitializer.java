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
            this.setInitialized(true);
            ServiceRegistry.getInstance().init(context);
            ModuleInitializer.getInstance().init(context);
            JsonUtils.init(context);
            ReceiverRegistry.getInstance().init(context);
        }
    }

    void setInitialized(boolean newState) {
        this.initialized = newState;
    }

    boolean isInitialized() {
        return this.initialized;
    }
}
