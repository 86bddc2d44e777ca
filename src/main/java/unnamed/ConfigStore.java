/*
 * Holds a context and offers a static lookup of the shared JSON config. When no context is
 * available, it returns a new empty object instead of calling ConfigLoader.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigStore {
    private final Context context;

    public ConfigStore(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static JSONObject getConfig(Context context) {
        return context == null ? new JSONObject() : ConfigLoader.loadConfig(context);
    }
}
