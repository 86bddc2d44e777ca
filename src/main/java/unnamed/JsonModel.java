/*
 * Base class whose put helpers write typed values into a JSONObject. When the JSON library throws
 * JSONException, they print the stack trace and continue without throwing. Dates are stored as
 * epoch milliseconds through toMillis.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel {
    protected void put(JSONObject jsonObject, String key, Boolean value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void put(JSONObject jsonObject, String key, Number value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    protected void put(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null date throws NullPointerException inside toMillis, and the JSONException catch does
     * not handle it.
     */
    protected void put(JSONObject jsonObject, String key, Date value) {
        try {
            jsonObject.put(key, toMillis(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
