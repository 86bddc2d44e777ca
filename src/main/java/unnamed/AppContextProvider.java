/*
 * Works out and caches a directory path under external storage. getDirPath returns the cached
 * path, or the fixed fallback path if nothing has been set yet. On API 11 and up, initDirPath
 * prefers the app's OBB directory as the root, appends a sub-directory and caches the result; on
 * older versions it caches the fallback. The OBB path lookup is cached separately in a static
 * field once it succeeds.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.melbelio.im.ad.AdStringHelper;

import java.io.File;

public class AppContextProvider {

    private static final String rootDirPath = Environment.getExternalStorageDirectory().getPath()
            + AdStringHelper.decode("")
            + AdStringHelper.decode("");

    private static String obbPathCache = null;
    private final static String externalRootPath = Environment.getExternalStorageDirectory().getPath();

    public final class Keys {
        public final static String keyOne = AdStringHelper.decode("");
        public final static String keyTwo = AdStringHelper.decode("");
        public final static String keyThree = AdStringHelper.decode("");
    }

    private final static String fallbackDirPath = Environment.getExternalStorageDirectory().getPath()
            + AdStringHelper.decode("") + AdStringHelper.decode("");
    private final static String secondaryDirPath = Environment.getExternalStorageDirectory().getPath()
            + AdStringHelper.decode("") + AdStringHelper.decode("");

    private static final String appSubDir = AdStringHelper.decode("");

    private static String cachedDirPath = null;

    public static String getDirPath() {
        if (cachedDirPath == null) {
            cachedDirPath = fallbackDirPath;
        }
        return cachedDirPath;
    }

    public static void initDirPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final String obbDirPath = getObbDirPath(context);
            String rootPath = externalRootPath;
            // A null or empty OBB path, for example when the lookup threw, leaves the external
            // storage root in place.
            if (!TextUtils.isEmpty(obbDirPath)) {
                rootPath = obbDirPath;
            }

            final String mainObbDirPath = rootPath + appSubDir + AdStringHelper.decode("");
            cachedDirPath = rootPath + appSubDir + AdStringHelper.decode("");
            final String patchObbDirPath = rootPath + appSubDir + AdStringHelper.decode("");

        } else {
            cachedDirPath = fallbackDirPath;
        }
    }

    private static String getObbDirPath(Context context) {
        // Only a non-empty path counts as cached; a null result is not stored as a hit, so the
        // lookup runs again on the next call.
        if (!TextUtils.isEmpty(obbPathCache)) {
            return obbPathCache;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            File obbDir = null;
            try {
                // getObbDir can throw here; the error is printed and the directory is treated as
                // missing.
                obbDir = context.getApplicationContext().getObbDir();
            } catch (Throwable e) {
                e.printStackTrace();

            }
            obbPathCache = obbDir != null ? obbDir.getAbsolutePath() : null;
            return obbDir != null ? obbDir.getAbsolutePath() : null;
        } else {
            // With no lookup on this branch, the method returns whatever the cache already holds.
            return obbPathCache;
        }
    }
}
