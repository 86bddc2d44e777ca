/*
 * Reads how many full-screen and reward ads have been counted, from a named preference store.
 * Without a context there is no store, and both counts read as zero.
 */
package unnamed;

import android.content.Context;

public class AdCounter {
    private static final String storeName = ConfigStrings.get("");
    private static final String fullAdKey = ConfigStrings.get("");
    private static final String rewardAdKey = ConfigStrings.get("");

    private final PrefsStore store;

    private AdCounter(PrefsStore store) {
        this.store = store;
    }

    public static AdCounter create(Context context) {
        return new AdCounter(context == null ? null : PreferenceStoreFactory.create(context, storeName));
    }

    public int getFullAdTimes() {
        return store == null ? 0 : store.getInt(fullAdKey, 0);
    }

    public int getRewardAdTimes() {
        return store == null ? 0 : store.getInt(rewardAdKey, 0);
    }
}
