/*
 * Singleton map from placement name to numeric id, read once from an object in the config JSON
 * that ConfigLoader loads. Zero ids are dropped and getIdByName answers 0 for unknown names, so 0
 * never names a real placement. idArray holds the same ids in HashMap iteration order.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class PlacementConfig {
    private static final String placementsKey = DefaultStrings.decode("");
    private static PlacementConfig instance;

    public int[] idArray;
    private final HashMap<String, Integer> ids = new HashMap<>();

    private PlacementConfig(JSONObject placements) {
        if (placements != null) {
            Iterator<String> names = placements.keys();
            while (names.hasNext()) {
                String name = names.next();
                int id = placements.optInt(name);
                // optInt also returns 0 for values that are not numeric, so such entries are
                // dropped just like explicit zeros.
                if (id != 0) {
                    ids.put(name, id);
                }
            }
        }
        idArray = new int[ids.size()];
        int i = 0;
        for (int id : ids.values()) {
            idArray[i++] = id;
        }
    }

    public static synchronized PlacementConfig getInstance(Context context) {
        if (instance == null) {
            // The instance built from the first caller's context is cached, and contexts passed in
            // later calls are ignored.
            instance = new PlacementConfig(ConfigLoader.loadConfig(context).optJSONObject(placementsKey));
        }
        return instance;
    }

    public int getIdByName(String name) {
        Integer id = ids.get(name);
        return id == null ? 0 : id;
    }
}
