/*
 * Concrete ConfigManager with no changes, for callers that need an instance of the abstract base.
 */
package unnamed;

import android.content.Context;

public class DefaultConfig extends ConfigManager {

    public DefaultConfig(Context context) {
        super(context);
    }
}
