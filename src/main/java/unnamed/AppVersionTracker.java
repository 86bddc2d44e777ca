/*
 * Keeps the app's version code in a preference store under three keys: the version first seen, the
 * version before the latest change, and the version now running. trackVersion does all the reading
 * and writing on each call. getDefaultLabel only returns a decoded constant.
 */
package unnamed;

import android.content.Context;

public class AppVersionTracker {

    private static String logTag = ConfigStrings.decode("");

    private static final String installVersionKey = ConfigStrings.decode("");
    private static final String previousVersionKey = ConfigStrings.decode("");
    private static final String currentVersionKey = ConfigStrings.decode("");

    public static String getDefaultLabel() {
        // The value set in the try replaces this one unless decoding throws, in which case the
        // first value is returned.
        String def = ConfigStrings.decode("");
        try {
            def = ConfigStrings.decode("");
        }catch (Throwable x){

        }
        return def;
    }


    public static void trackVersion(Context ctx) {
        PrefsStore storage = PreferenceStoreFactory.create(ctx);
        int currentV = AppInfo.getVersionCode(ctx, ctx.getPackageName());


        // A stored 0 means the key was never written, so the install version is set on the first
        // run only and kept afterwards.
        int installVer = storage.getInt(installVersionKey, 0);
        if (installVer == 0) {
            storage.setInt(installVersionKey, currentV);
            DebugLog.debug(logTag, ConfigStrings.decode("")+ currentV);
        }

        // On a first run this reads 0, so version 12 is stored as previous 0 and current 12. A
        // relaunch of 12 then returns early.
        int previousV = storage.getInt(currentVersionKey, 0);
        if (previousV == currentV) {
            DebugLog.debug(logTag, ConfigStrings.decode(""));
            return;
        }

        // The old current value must be copied to the previous-version key before it is
        // overwritten.
        storage.setInt(previousVersionKey, previousV);
        storage.setInt(currentVersionKey, currentV);

        DebugLog.debug(logTag, ConfigStrings.decode("") + previousV + ConfigStrings.decode("")  + currentV);
    }
}
