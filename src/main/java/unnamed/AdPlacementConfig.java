package unnamed;

import android.text.TextUtils;

import com.im.fox.ad.style.Style;
import com.melbelio.im.business.BusinessStringHelper;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPlacementConfig {

    private JSONObject rawJson;
    private boolean enabled;
    public String label;
    public int maxVersion = -1;
    public int maxRetry = -1;
    public int minVersion = -1;
    public int pollInterval;
    @Deprecated
    public boolean legacyEnabled = false;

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
    private Set<String> blockedKeywords;
    public Set<Style> enabledStyles;
    public Set<Style> disabledStyles;
    public AdTracker styleRegistry = new AdTracker();

    public AdPlacementConfig(JSONObject _json) {
        if (_json == null)
            return;
        rawJson = _json;
        enabled = _json.optBoolean(BusinessStringHelper.decode(""), true);
        minVersion = _json.optInt(BusinessStringHelper.decode(""), -1);
        label = _json.optString(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
        maxRetry = _json.optInt(BusinessStringHelper.decode(""), -1);
        maxVersion = _json.optInt(BusinessStringHelper.decode(""), -1);
        pollInterval = _json.optInt(BusinessStringHelper.decode(""), pollInterval);
        bannerLimit = _json.optInt(BusinessStringHelper.decode(""), bannerLimit);
        interstitialLimit = _json.optInt(BusinessStringHelper.decode(""), interstitialLimit);
        rewardLimit = _json.optInt(BusinessStringHelper.decode(""), rewardLimit);
        nativeLimit = _json.optInt(BusinessStringHelper.decode(""), nativeLimit);
        autoLoad = _json.optBoolean(BusinessStringHelper.decode(""), autoLoad);
        preload = _json.optBoolean(BusinessStringHelper.decode(""), preload);
        cacheEnabled = _json.optBoolean(BusinessStringHelper.decode(""), cacheEnabled);
        allStylesLimit = _json.optInt(BusinessStringHelper.decode(""), -1);
        fbLimit = _json.optInt(BusinessStringHelper.decode(""), -1);
        admobLimit = _json.optInt(BusinessStringHelper.decode(""), -1);
        unityLimit = _json.optInt(BusinessStringHelper.decode(""), -1);
        applovinLimit = _json.optInt(BusinessStringHelper.decode(""), -1);
        debugMode = _json.optBoolean(BusinessStringHelper.decode(""), false);
        if (_json.has(BusinessStringHelper.decode(""))) {
            blockedKeywords = new HashSet<>();
            JSONArray jsonArray = _json.optJSONArray(BusinessStringHelper.decode(""));
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String keyword = jsonArray.optString(i, null);
                    if (!TextUtils.isEmpty(keyword)) {
                        blockedKeywords.add(keyword.toLowerCase());
                    }
                }
            }
        }
        if (_json.has(BusinessStringHelper.decode(""))) {
            enabledStyles = parseStyles(_json.optJSONArray(BusinessStringHelper.decode("")));
        }
        if (_json.has(BusinessStringHelper.decode(""))) {
            disabledStyles = parseStyles(_json.optJSONArray(BusinessStringHelper.decode("")));
        }
        if (_json.has(BusinessStringHelper.decode(""))) {
            loadStyleList(_json.optJSONArray(BusinessStringHelper.decode("")));
        }
        applyMtgConfigs();
    }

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
