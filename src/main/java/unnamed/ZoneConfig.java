/*
 * Cache entry that parses two string arrays, zones and package names, from a config object using
 * keys from AdStringHelper.decode.
 */
package unnamed;

import com.melbelio.im.ad.AdStringHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZoneConfig extends CacheEntry {
    private String[] zones;
    private String[] packageNames;

    public ZoneConfig() {
    }

    private static String[] strings(JSONArray array) {
        // A missing array yields null rather than an empty array, so either getter can return
        // null.
        if (array == null) {
            return null;
        }
        String[] out = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // optString turns a non-string element into its string form, and gives an empty string
            // for a null element.
            out[i] = array.optString(i);
        }
        return out;
    }

    @Override
    public void parseConfig(int type, JSONObject config) {
        // A null config leaves any previously parsed arrays as they were.
        if (config == null) {
            return;
        }
        zones = strings(config.optJSONArray(AdStringHelper.decode("")));
        packageNames = strings(config.optJSONArray(AdStringHelper.decode("")));
    }

    public String[] getZones() {
        return zones;
    }

    public String[] getPackageNames() {
        return packageNames;
    }
}
