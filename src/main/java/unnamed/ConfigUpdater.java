/*
 * Copies the country field of a server reply into CountryHolder. The holder is initialized with
 * the context first.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigUpdater {
    private static final String countryKey = DefaultStrings.decode("");

    public static void update(Context context, JSONObject reply) {
        CountryHolder.init(context);
        CountryHolder.setCountry(reply.optString(countryKey));
    }
}
