/*
 * Reads app-level ad settings from sections of the stored config JSON, with every lookup going
 * through read. The shared instance also serves as a base for download callbacks: the success and
 * failure entry points forward to overridable handlers that do nothing here.
 */
package unnamed;

import android.content.Context;

import com.melbelio.im.ad.AdStringHelper;

import org.json.JSONObject;

public class AdAppConfig {
    private static final AdAppConfig instance = new AdAppConfig();

    public static AdAppConfig getInstance() {
        return instance;
    }

    public static Context getContext() {
        return SdkCore.getInstance().getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /**
     * Returns the trimmed value, or the empty string when either the section or the key is absent.
     */
    private static String read(String section, String key) {
        JSONObject json = ConfigStore.getConfig(getContext()).optJSONObject(section);
        return json == null ? "" : json.optString(key).trim();
    }

    public static String getAppId() {
        return read(AdStringHelper.decode(""), AdStringHelper.decode(""));
    }

    public static String getAppKey() {
        return read(AdStringHelper.decode(""), AdStringHelper.decode(""));
    }

    public static String getGameId() {
        return read(AdStringHelper.decode(""), AdStringHelper.decode(""));
    }

    // As a download callback (NetworkRequest.fetch calls onSuccess/onFailure; its users override
    // onResponse/onError): the first two hand the result to the second two.
    public void onSuccess(okhttp3.ResponseBody body) throws Exception {
        onResponse(body);
    }

    public void onFailure(String error) {
        onError(error);
    }

    public void onResponse(okhttp3.ResponseBody body) throws Exception {
    }

    public void onError(String error) {
    }

    /**
     * A null placement id is looked up as the empty key.
     */
    public String getUnitId(String placementId) {
        return read(AdStringHelper.decode(""), placementId == null ? "" : placementId);
    }
}
