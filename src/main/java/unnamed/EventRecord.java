/*
 * Holds one typed event with a timestamp and a JSON payload. Both constructors replace a null
 * payload with an empty JSONObject, so data is never null and putData and toJsonString can use it
 * directly.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord {
    /**
     * The -1 defaults are overwritten by every constructor.
     */
    private int type = -1;
    private long timestamp = -1;
    private JSONObject data;

    public EventRecord(int type, long timestamp, JSONObject data) {
        this.type = type;
        this.timestamp = timestamp;
        if (data == null) {
            this.data = new JSONObject();
        } else {
            this.data = data;
        }
    }

    /**
     * Serializes only the payload; the type and timestamp are left out.
     */
    public String toJsonString() {
        return data.toString();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public JSONObject getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A JSONException, for example from a non-finite number, is printed and swallowed, and the
     * payload stays unchanged.
     */
    public void putData(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps the record with the current wall-clock time at construction.
     */
    public EventRecord(int type, JSONObject data) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
        if (data == null) {
            this.data = new JSONObject();
        } else {
            this.data = data;
        }
    }
}
