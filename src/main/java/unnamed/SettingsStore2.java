/*
 * Process-wide singleton whose init takes a context but keeps no state.
 */
package unnamed;

import android.content.Context;

public class SettingsStore2 {
    private static final SettingsStore2 instance = new SettingsStore2();

    public static SettingsStore2 getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
