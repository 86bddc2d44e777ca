/*
 * Record for a stored config item: an id (-1 until assigned), a priority code that also serves as
 * its ConfigKeys type, raw JSON text, a status and a timestamp. The parsed JSON is cached beside
 * the text; setting new text drops the cache, so the next read parses again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdItem {
    private long id = -1;
    private int priority;
    private String data;
    private int status;
    private long timestamp;
    private JSONObject json;

    public AdItem() {
    }

    public AdItem(ConfigKeys type, JSONObject json) {
        this.priority = type.getCode();
        this.json = json;
        this.data = json.toString();
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * True only for a non-null context whose app is marked debuggable.
     */
    public static boolean isEnabled(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public ConfigKeys getType() {
        return ConfigKeys.fromCode(priority);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
        this.json = null;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // parsed once and kept, so that additions to the JSON stay
    public JSONObject getJsonData() {
        if (json == null && data != null) {
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                // Bad JSON is logged and null is returned; since json stays null, the next call
                // tries to parse again.
                DebugLog.logError(Tracker.version, e);
            }
        }
        return json;
    }
}
