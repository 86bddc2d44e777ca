/*
 * Lazily fills an in-memory map of AdInfo, keyed by type id, from an array in the JSON that
 * ConfigRegistry.readConfigJson() returns, and then serves lookups from it. getInstance calls load
 * on every access, but loading happens only once SdkCore has a context; until then the cache stays
 * empty and a later getInstance tries again.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melbelio.im.ad.AdStringHelper;

public class LocalAdCache {
    private static LocalAdCache instance;

    private final HashMap<Integer, AdInfo> ads = new HashMap<>();
    private boolean loaded;

    private void load() {
        if (loaded || SdkCore.getInstance().getContext() == null) {
            return;
        }
        // The flag is set before parsing begins, so a load that throws partway through is not
        // attempted again.
        loaded = true;
        JSONObject config = ConfigRegistry.readConfigJson();
        JSONArray array = config.optJSONArray(AdStringHelper.decode(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    // A later entry with the same type id replaces the earlier one.
                    put(AdInfo.parse(json));
                }
            }
        }
    }

    public static synchronized LocalAdCache getInstance() {
        if (instance == null) {
            instance = new LocalAdCache();
        }
        instance.load();
        return instance;
    }

    public synchronized void put(AdInfo info) {
        ads.put(info.getTypeId(), info);
    }

    public synchronized AdInfo getAd(int typeId) {
        return ads.get(typeId);
    }
}
