/*
 * Singleton that maps placement ids to AdPlacementConfig objects parsed from one array in the
 * shared JSON config. getInstance calls load every time. load returns early until SdkCore has a
 * context. After the first attempt made with a context, it never parses again.
 */
package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigRegistry {
    private static ConfigRegistry instance;

    private final HashMap<Integer, AdPlacementConfig> items = new HashMap<>();
    private boolean loaded;

    public static synchronized ConfigRegistry getInstance() {
        if (instance == null) {
            instance = new ConfigRegistry();
        }
        instance.load();
        return instance;
    }

    private synchronized void load() {
        if (loaded || SdkCore.getInstance().getContext() == null) {
            return;
        }
        // The flag is set before parsing, so a missing array or a bad entry is not retried on
        // later calls.
        loaded = true;
        JSONArray array = readConfigJson().optJSONArray(BusinessStringHelper.decode(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                // Array elements that are not JSON objects are skipped.
                if (json != null) {
                    AdPlacementConfig cfg = new AdPlacementConfig(json);
                    // A duplicate placementId replaces the entry stored earlier.
                    items.put(cfg.placementId, cfg);
                }
            }
        }
    }

    public HashMap<Integer, AdPlacementConfig> getItems() {
        // Returns the registry's own map, so any change a caller makes is seen by every other
        // user.
        return items;
    }

    public static JSONObject readConfigJson() {
        return ConfigStore.getConfig(SdkCore.getInstance().getContext());
    }
}
