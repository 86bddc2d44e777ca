/*
 * Builds a new PrefsStore on every call; every overload ends in create(context, name), and the
 * one-argument forms use a fixed store name from ConfigStrings. get, open and getStore are
 * synonyms for the named create.
 */
package unnamed;

import android.content.Context;

public final class PreferenceStoreFactory {

    public static PrefsStore create(Context context, String name) {
        return new PrefsStore(context, name);
    }

    public static PrefsStore create(Context context) {
        return create(context, ConfigStrings.get(""));
    }

    public static PrefsStore getDefault(Context context) {
        return create(context);
    }

    public static PrefsStore get(Context context, String name) {
        return create(context, name);
    }

    public static PrefsStore open(Context context, String name) {
        return create(context, name);
    }

    public static PrefsStore getStore(Context context, String name) {
        return create(context, name);
    }
}
