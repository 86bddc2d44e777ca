/*
 * JSON helpers plus a display density cached from the context given to init.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Stays 1.0 until init is called with a non-null context.
     */
    static float density = 1.0f;

    public static void init(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Errors are ignored: putting NaN or passing a null key or a null json leaves nothing changed.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    public static boolean isEquivalent(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Compares the serialized text, so objects with the same fields inserted in a different
        // order can compare unequal.
        return a.toString().equals(b.toString());
    }
}
