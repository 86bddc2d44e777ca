package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Applies the account-wide values of a remote-config reply; for now the user's country. */
public class ConfigUpdater {
    private static final String countryKey = DefaultStrings.decode("");

    public static void update(Context context, JSONObject reply) {
        CountryHolder.init(context);
        CountryHolder.setCountry(reply.optString(countryKey));
    }
}
