/*
 * Turns one placement's JSON object into a set of public fields and pushes per-style settings into
 * an AdTracker. The constructor reads flat values first, then the keyword and style lists, and
 * only then calls loadStyleList, which depends on the limits already being read. Style names are
 * resolved through Style.getAdStyle, and unknown names are dropped. MTG styles get a config string
 * from getStyleConfig, which looks it up in the JSON returned by ConfigRegistry.readConfigJson().
 */
package unnamed;

import android.text.TextUtils;

import com.im.fox.ad.style.Style;
import com.melbelio.im.business.BusinessStringHelper;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPlacementConfig {

    /**
     * Used only by toString. It stays null when the constructor gets a null object.
     */
    private JSONObject rawJson;
    private boolean enabled;
    public String label;
    public int fallbackTypeId = -1;
    public int maxRetry = -1;
    public int placementId = -1;
    public int pollInterval;
    @Deprecated
    public boolean legacyEnabled = false;

    /**
     * A value of -1 is the default for these limits, and rewardLimit starts at 0. Because field
     * initializers run before the constructor body, an absent key keeps these values.
     */
    public int bannerLimit = -1;
    public int interstitialLimit = -1;
    public int rewardLimit = 0;
    public int nativeLimit = -1;

    public int allStylesLimit;
    public int fbLimit;
    public int admobLimit;
    public int unityLimit;
    public int applovinLimit;
    public boolean preload;
    public boolean autoLoad;
    public boolean cacheEnabled;
    public boolean debugMode;
    /**
     * Stays null unless its key is present. Entries are stored in lowercase, so the checks below
     * match only if the decoded constant equals that lowercase form exactly.
     */
    private Set<String> blockedKeywords;
    public Set<Style> enabledStyles;
    public Set<Style> disabledStyles;
    /**
     * Receives ids, MTG config strings and timeouts from loadStyleList and applyMtgConfigs.
     */
    public AdTracker styleRegistry = new AdTracker();

    public AdPlacementConfig(JSONObject json) {
        // On null input every field keeps its initializer, so enabled is false here while a JSON
        // object without the key yields true.
        if (json == null)
            return;
        rawJson = json;
        enabled = json.optBoolean(BusinessStringHelper.decode(""), true);
        placementId = json.optInt(BusinessStringHelper.decode(""), -1);
        label = json.optString(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
        maxRetry = json.optInt(BusinessStringHelper.decode(""), -1);
        fallbackTypeId = json.optInt(BusinessStringHelper.decode(""), -1);
        pollInterval = json.optInt(BusinessStringHelper.decode(""), pollInterval);
        bannerLimit = json.optInt(BusinessStringHelper.decode(""), bannerLimit);
        interstitialLimit = json.optInt(BusinessStringHelper.decode(""), interstitialLimit);
        rewardLimit = json.optInt(BusinessStringHelper.decode(""), rewardLimit);
        nativeLimit = json.optInt(BusinessStringHelper.decode(""), nativeLimit);
        autoLoad = json.optBoolean(BusinessStringHelper.decode(""), autoLoad);
        preload = json.optBoolean(BusinessStringHelper.decode(""), preload);
        cacheEnabled = json.optBoolean(BusinessStringHelper.decode(""), cacheEnabled);
        allStylesLimit = json.optInt(BusinessStringHelper.decode(""), -1);
        fbLimit = json.optInt(BusinessStringHelper.decode(""), -1);
        admobLimit = json.optInt(BusinessStringHelper.decode(""), -1);
        unityLimit = json.optInt(BusinessStringHelper.decode(""), -1);
        applovinLimit = json.optInt(BusinessStringHelper.decode(""), -1);
        debugMode = json.optBoolean(BusinessStringHelper.decode(""), false);
        // If the key exists but holds no array, the set is still created and stays empty. For
        // example, ["Foo", "", "foo"] becomes {"foo"}.
        if (json.has(BusinessStringHelper.decode(""))) {
            blockedKeywords = new HashSet<>();
            JSONArray jsonArray = json.optJSONArray(BusinessStringHelper.decode(""));
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String keyword = jsonArray.optString(i, null);
                    if (!TextUtils.isEmpty(keyword)) {
                        blockedKeywords.add(keyword.toLowerCase());
                    }
                }
            }
        }
        if (json.has(BusinessStringHelper.decode(""))) {
            enabledStyles = parseStyles(json.optJSONArray(BusinessStringHelper.decode("")));
        }
        if (json.has(BusinessStringHelper.decode(""))) {
            disabledStyles = parseStyles(json.optJSONArray(BusinessStringHelper.decode("")));
        }
        // Must run after the five limit fields are read, because loadStyleList applies them as
        // timeouts.
        if (json.has(BusinessStringHelper.decode(""))) {
            loadStyleList(json.optJSONArray(BusinessStringHelper.decode("")));
        }
        // Runs last and sets the config of every MTG style, including styles the style list never
        // mentioned.
        applyMtgConfigs();
    }

    /**
     * Never returns null. A missing or non-array value gives an empty set, and a repeated name
     * collapses into one entry.
     */
    private Set<Style> parseStyles(JSONArray jsonArray) {
        Set<Style> styles = new HashSet<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String name = jsonArray.optString(i, null);
                if (!TextUtils.isEmpty(name)) {
                    Style adStyle = Style.getAdStyle(name);
                    if (adStyle != Style.unknown) {
                        styles.add(adStyle);
                    }
                }
            }
        }
        return styles;
    }

    private void applyMtgConfigs() {
        Set<Style> styles = Style.getAllMtg();
        if (styles != null && styles.size() > 0) {
            for (Style s : styles) {
                styleRegistry.setName(s, getStyleConfig(s));
            }
        }
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean isBlockedCategory() {
        return blockedKeywords != null && blockedKeywords.contains(BusinessStringHelper.decode(""));
    }

    public boolean isBlockedDomain() {
        return blockedKeywords != null && blockedKeywords.contains(BusinessStringHelper.decode(""));
    }

    public boolean isBlockedApp() {
        return blockedKeywords != null && blockedKeywords.contains(BusinessStringHelper.decode(""));
    }

    @Override
    public String toString() {
        return BusinessStringHelper.decode("") + (rawJson == null ? BusinessStringHelper.decode("") : rawJson.toString());
    }

    private void loadStyleList(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String name = jsonArray.optString(i, null);
                if (!TextUtils.isEmpty(name)) {
                    Style adStyle = Style.getAdStyle(name);
                    if (adStyle != Style.unknown) {
                        styleRegistry.setId(adStyle, name);
                        if (adStyle.isMtg()) {
                            styleRegistry.setName(adStyle, getStyleConfig(adStyle));
                        }
                    }
                }
            }
        }
        // The shared limit is applied first to every Style value, and then the positive
        // per-network limits are applied to their own styles. For those styles, the
        // network-specific setTimeout call therefore comes last. A limit of 0 or -1 skips its
        // loop.
        if (allStylesLimit > 0) {
            for (Style s : Style.values()) {
                styleRegistry.setTimeout(s, allStylesLimit);
            }
        }
        if (fbLimit > 0) {
            Set<Style> styles = Style.getAllFb();
            for (Style s : styles) {
                styleRegistry.setTimeout(s, fbLimit);
            }
        }
        if (admobLimit > 0) {
            Set<Style> styles = Style.getAllAdmob();
            for (Style s : styles) {
                styleRegistry.setTimeout(s, admobLimit);
            }
        }
        if (unityLimit > 0) {
            Set<Style> styles = Style.getAllUnity();
            for (Style s : styles) {
                styleRegistry.setTimeout(s, unityLimit);
            }
        }
        if (applovinLimit > 0) {
            Set<Style> styles = Style.getAllApplovin();
            for (Style s : styles) {
                styleRegistry.setTimeout(s, applovinLimit);
            }
        }
    }

    @Deprecated
    public boolean isLegacyEnabled() {
        return legacyEnabled;
    }

    /**
     * Reads keyOne and then keyTwo. It returns an empty string if either object is absent, and
     * otherwise the entry under the style name plus a decoded suffix, which optString also turns
     * into an empty string when it is missing.
     */
    private String getStyleConfig(Style style) {
        String styleName = style.getName();
        JSONObject configJson = ConfigRegistry.readConfigJson().optJSONObject(AppContextProvider.Keys.keyOne);
        if (configJson == null) {
            return "";
        }
        JSONObject configs = configJson.optJSONObject(AppContextProvider.Keys.keyTwo);
        if (configs == null) {
            return "";
        }
        return configs.optString(styleName + BusinessStringHelper.decode(""));
    }

}
