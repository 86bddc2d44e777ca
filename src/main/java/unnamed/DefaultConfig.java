package unnamed;

import android.content.Context;

/** The tracker's configuration with its defaults: no app group, every service on. */
public class DefaultConfig extends ConfigManager {

    public DefaultConfig(Context context) {
        super(context);
    }
}
