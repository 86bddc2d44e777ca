package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers: the view-state JSON of the OMID pieces, and a put that ignores bad values. */
public final class JsonUtils {
    static float density = 1.0f;

    public static void init(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    /** Whether two view states are the same (both null, or equal as JSON text). */
    public static boolean isEquivalent(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
