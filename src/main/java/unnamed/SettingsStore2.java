package unnamed;

import android.content.Context;

/** The remote-config settings store, opened at start. */
public class SettingsStore2 {
    private static final SettingsStore2 instance = new SettingsStore2();
    private PrefsStore store;

    public static SettingsStore2 getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (store == null) {
            store = PreferenceStoreFactory.create(context, StringDecoder2.decode(""));
        }
    }
}
