/*
 * Supplies two identifiers kept in a preferences store: a persistent device id and an advertising
 * id. getDeviceId moves an id out of the default preferences into this class's own store, falls
 * back to a file under the app's OBB directory, and otherwise creates a random UUID. It also
 * copies a stored id into that file when the file is empty. resolveAdvertisingId returns the id
 * cached under ID_KEY, or queries AdvertisingIdClient and caches the answer. fetchCachedId and
 * getIdAsync hand that resolution to MainThreadExecutor when nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.util.UUID;

public class DeviceIdManager {
    public static final String PREFS_NAME;
    public static final String LEGACY_ID_KEY;
    /**
     * Store for PREFS_NAME, created on first use by getPrefs and reused by every later call.
     */
    private static PrefsStore prefsStore;
    private static final String CACHE_KEY;
    private static final String ID_KEY;
    private static final String OBB_DIR_NAME;
    private static final String ID_FILE_NAME;

    /**
     * The directory lives under the application context's OBB dir, so its path does not depend on
     * which Context is passed.
     */
    private static String getObbIdPath(Context context) {
        return context.getApplicationContext().getObbDir() + File.separator + OBB_DIR_NAME;
    }

    /**
     * callback after ID ready
     */
    private static void notifyCallback(Context context, IdCallback callback) {
        String id = resolveAdvertisingId(context);
        if (callback != null) {
            callback.onIdReady(id);
        }
    }

    /**
     * Cache id to the OBB file if the file holds none yet
     */
    private static void cacheIdToFile(Context context, String id) {
        // Content already in the file wins, so an id stored there is never overwritten.
        String obbDirPath = getObbIdPath(context);
        FileUtils.createDirectory(obbDirPath);
        String path = obbDirPath + File.separator + HashUtils.md5(ID_FILE_NAME);
        String obbId = FileUtils.readFileToString(path);
        if (TextUtils.isEmpty(obbId)) {
            FileUtils.writeString(id, path);
        }
    }

    /**
     * obtain an id
     */
    public static String resolveAdvertisingId(Context context) {
        // An empty query result is still saved. A later call then finds an empty cached value and
        // queries again.
        String id = getCachedId(context);
        if (TextUtils.isEmpty(id)) {
            id = queryAdvertisingId(context);
            saveId(context, id);
        }
        return id;
    }

    /**
     * Get the device ID, moving it from older preferences, reading it from the OBB file or creating a new one
     */
    public static String getDeviceId(Context context) {
        // Lookup order is CACHE_KEY in the default prefs, then LEGACY_ID_KEY in the default prefs,
        // then CACHE_KEY in this class's store. A hit in the default prefs is copied to this store
        // and removed from the default prefs, so the move happens only once.
        PrefsStore defaultPrefs = PreferenceStoreFactory.getDefault(context);
        PrefsStore prefsStore = getPrefs(context);
        String id = defaultPrefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(id)) {
            prefsStore.setString(CACHE_KEY, id);
            defaultPrefs.remove(CACHE_KEY);
        } else {
            id = defaultPrefs.getString(LEGACY_ID_KEY, "");
            if (TextUtils.isEmpty(id)) {
                id = getPrefs(context).getString(CACHE_KEY, "");
            } else {
                prefsStore.setString(CACHE_KEY, id);
                defaultPrefs.remove(LEGACY_ID_KEY);
            }
        }
        // With no stored id, this reuses the id in the OBB file or creates a new UUID, then saves
        // it under CACHE_KEY. The file is not written here; the next call finds the id in the
        // store and writes it through cacheIdToFile.
        if (TextUtils.isEmpty(id)) {
            String obbDirPath = getObbIdPath(context);
            FileUtils.createDirectory(obbDirPath);
            String obbFilePath = obbDirPath + File.separator + HashUtils.md5(ID_FILE_NAME);
            String obbId = FileUtils.readFileToString(obbFilePath);
            if (TextUtils.isEmpty(obbId)) obbId = UUID.randomUUID().toString();
            id = obbId;
            saveLegacyId(context, id);
        } else {
            cacheIdToFile(context,id);
        }
        return id;
    }

    /**
     * Return the cached ID, fetching it asynchronously when missing
     */
    public static String fetchCachedId(Context context) {
        // Returns at once and never returns null. It gives the cached id, or "" while prefetchId
        // resolves and caches the advertising id on MainThreadExecutor.
        String id = getCachedId(context);
        if (TextUtils.isEmpty(id)) {
            MainThreadExecutor.execute(() -> prefetchId(context));
            if (TextUtils.isEmpty(id)) {
                return TextUtils.isEmpty(id) ? "" : id;
            }
        }
        return id;
    }

    /**
     * Placeholder ID; always empty
     */
    public static String getPlaceholderId(Context context) {
        return "";
    }

    /**
     * Fallback ID; always empty
     */
    public static String getFallbackId(Context context) {
        return "";
    }

    /**
     * Query the advertising ID, empty when unavailable
     */
    private static String queryAdvertisingId(Context context) {
        String id;
        try {
            // Looks up a class by its configured name before calling the advertising id client.
            // Any failure, including Errors, yields "".
            Class.forName(ConfigStrings.decode(""));
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            id = (info == null || info.getId() == null) ? "" : info.getId();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            id = "";
        } catch (Exception e) {
            e.printStackTrace();
            id = "";
        } catch (Throwable e) {
            e.printStackTrace();
            id = "";
        }
        return id;
    }

    /**
     * Save an ID
     */
    public static void saveId(Context context, String id) {
        getPrefs(context).setString(ID_KEY, id);
    }

    /**
     * The Context of the first call chooses the store, and later calls get the same instance
     * whatever Context they pass.
     */
    private static PrefsStore getPrefs(Context context) {
        if (prefsStore != null) {
            return prefsStore;
        }
        return prefsStore = PreferenceStoreFactory.get(context, PREFS_NAME);
    }

    /**
     * Deliver the ID to the callback, resolving it asynchronously when not cached
     */
    public static void getIdAsync(Context context, IdCallback callback) {
        // A cached non-empty id reaches the callback on the calling thread. Otherwise resolution
        // and the callback both run through MainThreadExecutor. A null callback is allowed.
        String id = getCachedId(context);
        if (TextUtils.isEmpty(id)) {
            MainThreadExecutor.execute(() -> notifyCallback(context, callback));
        } else if (callback != null) {
            callback.onIdReady(id);
        }
    }


    /**
     * Save legacy id
     */
    private static void saveLegacyId(Context context, String id) {
        getPrefs(context).setString(CACHE_KEY, id);
    }

    /**
     * Prefetch ID
     */
    private static void prefetchId(Context context) {
        resolveAdvertisingId(context);
    }

    /**
     * Get the cached ID
     */
    public static String getCachedId(Context context) {
        PrefsStore prefsStore = getPrefs(context);
        // Returns null when the key is absent; callers test with TextUtils.isEmpty, so null and ""
        // are handled alike.
        if (!prefsStore.contains(ID_KEY)) return null;
        return prefsStore.getString(ID_KEY, null);
    }

    /**
     * Receives the resolved ID
     */
    public interface IdCallback {
        void onIdReady(String id);
    }


    static {
        // decoded values that are not kept
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        // getDeviceId reads LEGACY_ID_KEY and CACHE_KEY from the default prefs during migration.
        // ID_KEY holds the advertising id, and ID_FILE_NAME is hashed with md5 to name the OBB
        // file.
        LEGACY_ID_KEY = ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        PREFS_NAME = ConfigStrings.decode("");
        CACHE_KEY = ConfigStrings.decode("");
        ID_KEY = ConfigStrings.decode("");
        ID_FILE_NAME = ConfigStrings.decode("");
        OBB_DIR_NAME = ConfigStrings.decode("");
    }
}
