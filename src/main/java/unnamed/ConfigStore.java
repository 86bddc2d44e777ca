package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The ad side's view of the bundled config (ConfigLoader) and the context a request reads it with. */
public class ConfigStore {
    private final Context context;

    public ConfigStore(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The bundled config; an empty one without a context. */
    public static JSONObject getConfig(Context context) {
        return context == null ? new JSONObject() : ConfigLoader.loadConfig(context);
    }
}
