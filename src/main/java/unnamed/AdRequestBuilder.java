/*
 * Fluent builder that gathers the settings of one ad request and passes itself to a new AdListener
 * in build. Setters return the builder for chaining, and getters expose the stored values, with
 * some normalised: the ad count is never below 1, and the timeout is capped and returned in
 * milliseconds. A separate group of read methods takes identifier strings from the JSON config
 * that ConfigStore.getConfig returns for the current context, each trimmed and empty when the
 * enclosing object is missing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class AdRequestBuilder {
    /**
     * Every read method fetches the config through this context. It starts as the ConfigStore's
     * context and can be replaced with setContext.
     */
    private Context context;
    private int layout;
    /**
     * Raw requested count. getAdCount reports zero or negative values as 1.
     */
    private int adCount;
    private int retries;
    /**
     * This equals 14,400,000 ms, well within int range, and no setter in this class changes it.
     */
    private int refreshIntervalMs = 4 * 3600 * 1000;// 默认4个小时刷新一次
    private int priority = 0;
    /**
     * 广告宽度
     */
    private int width;
    private int flags;
    private AdEventListener listener;
    private AdTracker tracker;
    private Readiness callback;
    private Activity activity;
    private String adUnitId;
    private String placementId;
    /**
     * Stays null until addStyles receives a non-empty set, so getStyles can return null, and the
     * same holds for excludedStyles.
     */
    private Set<Style> styles;
    private Set<Style> excludedStyles;
    /**
     * Stored in seconds and 0 by default, so getTimeoutMillis returns 0 until a positive value is
     * set.
     */
    private long timeoutSeconds;

    /**
     * Only the context is taken from the ConfigStore; every other field keeps its default.
     */
    public AdRequestBuilder(ConfigStore configStore) {
        this.context = configStore.getContext();
    }

    /**
     * Looks up one JSON object in the config and returns one of its string values, trimmed. A
     * missing object returns an empty string, and optString also yields an empty string when the
     * key is absent.
     */
    public String readAppId() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public AdRequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public int getRetries() {
        return retries;
    }

    public int getRefreshIntervalMs() {
        return refreshIntervalMs;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String readSlotId() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public AdTracker getTracker() {
        return tracker;
    }

    public Set<Style> getExcludedStyles() {
        return excludedStyles;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPriority() {
        return priority;
    }

    public Readiness getCallback() {
        return callback;
    }

    /**
     * Two-level lookup: an empty string comes back if either the outer or the inner object is
     * missing.
     */
    public String readNestedAppId() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        JSONObject jsonObject2 = jsonObject.optJSONObject(AdStringHelper.decode(""));
        if (jsonObject2 == null) return "";
        return jsonObject2.optString(AdStringHelper.decode("")).trim();
    }

    public String readNestedSlotId() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        JSONObject jsonObject2 = jsonObject.optJSONObject(AdStringHelper.decode(""));
        if (jsonObject2 == null) return "";
        return jsonObject2.optString(AdStringHelper.decode("")).trim();
    }

    public AdEventListener getListener() {
        return listener;
    }

    public String readPlacementKey() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public String readAdKey() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public Set<Style> getStyles() {
        return styles;
    }

    public String readNetworkKey() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public int getLayout() {
        return layout;
    }

    /**
     * Drops the stored Activity reference so this builder no longer keeps it reachable.
     */
    public void clearActivity() {
        this.activity = null;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Example: setAdCount(0) and setAdCount(-3) both give 1, while setAdCount(5) gives 5.
     */
    public int getAdCount() {
        return Math.max(adCount, 1);
    }

    public String readBidToken() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public AdRequestBuilder setRetries(int retries) {
        this.retries = retries;
        return this;
    }

    public String readVendorKey() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public String readExtraKey() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    public AdRequestBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * The long multiplier keeps the product from overflowing. For example, setTimeoutSeconds(3)
     * gives 3000, and the default 0 gives 0.
     */
    public long getTimeoutMillis() {
        return timeoutSeconds * 1000L;
    }

    public AdRequestBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AdRequestBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public AdRequestBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public String readExcludeKey() {
        JSONObject jsonObject = ConfigStore.getConfig(context).optJSONObject(AdStringHelper.decode(""));
        if (jsonObject == null) return "";
        return jsonObject.optString(AdStringHelper.decode("")).trim();
    }

    /**
     * Merges into the existing set instead of replacing it. Null or empty input is ignored, and
     * duplicates collapse because the target is a HashSet.
     */
    public AdRequestBuilder addStyles(Set<Style> styles) {
        if (styles != null && styles.size() > 0) {
            if (this.styles == null) {
                this.styles = new HashSet<>();
            }
            this.styles.addAll(styles);
        }
        return this;
    }

    public AdRequestBuilder setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public AdRequestBuilder setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    /**
     * Same merging rule as addStyles, kept in a separate set.
     */
    public AdRequestBuilder addExcludedStyles(Set<Style> excludedStyles) {
        if (excludedStyles != null && excludedStyles.size() > 0) {
            if (this.excludedStyles == null) {
                this.excludedStyles = new HashSet<>();
            }
            this.excludedStyles.addAll(excludedStyles);
        }
        return this;
    }

    public AdRequestBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdRequestBuilder setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public AdRequestBuilder setAdCount(int adCount) {
        this.adCount = adCount;
        return this;
    }

    public AdRequestBuilder setCallback(Readiness callback) {
        this.callback = callback;
        return this;
    }

    public AdRequestBuilder setTracker(AdTracker tracker) {
        this.tracker = tracker;
        return this;
    }

    /**
     * Non-positive values are ignored and keep the previous timeout. Positive values are capped at
     * 10, so 3 stays 3 and 30 becomes 10.
     */
    public AdRequestBuilder setTimeoutSeconds(long timeoutSeconds) {
        if (timeoutSeconds > 0) {
            this.timeoutSeconds = Math.min(10, timeoutSeconds);
        }
        return this;
    }

    /**
     * Each call creates a new AdListener constructed with this builder.
     */
    public AdListener build() {
        return new AdListener(this);
    }
}
