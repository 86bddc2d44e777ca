/*
 * Reads one JSON asset on first use and caches the parsed object for the rest of the process.
 * getConfigValue reads an integer field from that cached object. Because loadConfig is
 * synchronized, concurrent first calls read the asset only once.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
    private static final String assetName = ConfigStrings.get("");
    private static JSONObject config;

    public static synchronized JSONObject loadConfig(Context context) {
        if (config == null) {
            // An empty object is cached before reading. If the read or the parse fails, that empty
            // object stays cached and later calls do not retry.
            config = new JSONObject();
            try (InputStream in = context.getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies the asset in 4096-byte chunks until read returns -1 at end of stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                config = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                DebugLog.warn(ConfigLoader.class.getSimpleName(), String.valueOf(e));
            }
        }
        return config;
    }

    public static int getConfigValue(Context context) {
        // optInt gives 0 when the field is missing or is not a number.
        return loadConfig(context).optInt(ConfigStrings.get(""));
    }
}
