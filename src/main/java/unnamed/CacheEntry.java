/*
 * Base for cached JSON entries. parse reads an id, an expire time and a list of record objects
 * from JSON. bind copies another entry's parsed fields and then hands the first record to the
 * parseConfig hook. The three JSON keys are decoded once at class load.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CacheEntry {
    private static final String idKey = DefaultStrings.decode("");
    private static final String recordsKey = DefaultStrings.decode("");
    private static final String expireKey = DefaultStrings.decode("");

    public int id;
    protected JSONObject data;
    protected ArrayList<JSONObject> records;
    protected long expireTime;

    public CacheEntry() {
    }

    public void parse(JSONObject json) {
        // A null JSON leaves every field as it was.
        if (json == null) {
            return;
        }
        data = json;
        id = json.optInt(idKey);
        // A missing expire key gives 0, which isExpired treats as never expiring.
        expireTime = json.optLong(expireKey, 0);
        records = new ArrayList<>();
        JSONArray array = json.optJSONArray(recordsKey);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject record = array.optJSONObject(i);
                // Array items that are not JSON objects are skipped, so records holds only
                // objects.
                if (record != null) {
                    records.add(record);
                }
            }
        }
    }

    public boolean isExpired() {
        // For example, an expireTime of 1000 counts as expired once the clock passes 1000 ms,
        // while 0 never expires.
        return expireTime > 0 && System.currentTimeMillis() > expireTime;
    }

    public boolean hasRecords() {
        return records != null && !records.isEmpty();
    }

    public ArrayList<JSONObject> getRecords() {
        return records;
    }

    public void bind(CacheEntry source) {
        id = source.id;
        data = source.data;
        // The records list is shared with the source, not copied.
        records = source.records;
        expireTime = source.expireTime;
        // parseConfig gets null when the source has no records, including when it was never
        // parsed.
        parseConfig(id, hasRecords() ? records.get(0) : null);
    }

    public void parseConfig(int id, JSONObject config) {
    }
}
