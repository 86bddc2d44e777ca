/*
 * Wraps a JSONObject of impression fields that only the nested Builder can create: its public
 * fields are set directly, then build copies them under fixed JSON keys. Three getters read back
 * the source name, revenue and source instance as strings.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.permission.proto.AdNetworkTypes;

public class ImpressionData {
    /**
     * Public and shared with the getters, which read this same object, so any edit to it changes
     * what they return.
     */
    public final JSONObject json;

    private ImpressionData(@NonNull JSONObject json) {
        this.json = json;
    }

    public String getAdSourceName() {
        // optString returns an empty string when the key is absent, which is the case whenever the
        // matching builder field was null.
        return json.optString("ad_source_name");
    }

    public String getPublisherRevenuePerImpression() {
        return json.optString("publisher_revenue_per_impression");
    }

    public String getAdSourceInstance() {
        return json.optString("ad_source_instance");
    }

    /**
     * Every field starts as null; only adFormat has a chaining setter, and the others are assigned
     * directly.
     */
    public static class Builder {
        public String adUnitId;
        public String deviceId;
        public String adNetworkName;
        public String adUnitName;
        public String adUnitKey;
        public String sessionId;
        public String price;
        public String timeoutMs;
        public String placementId;
        public String requestId;
        public String userId;
        public String adType;
        public String adSourceInstance;
        public String format;
        public AdNetworkTypes.AdFormat adFormat;

        public Builder withAdFormat(AdNetworkTypes.AdFormat adFormat) {
            this.adFormat = adFormat;
            return this;
        }

        /**
         * org.json's put with a null value removes the key instead of storing null, so each unset
         * builder field is simply absent from the JSON. For example, price 0.002 with requestId
         * null gives publisher_revenue_per_impression 0.002 and no ad_source_name key.
         */
        public ImpressionData build() {
            JSONObject json = new JSONObject();
            try {
                json.put("ad_unit_id", adUnitId);
                json.put("device_id", deviceId);
                json.put("ad_network_name", adNetworkName);
                json.put("ad_unit_name", adUnitName);
                json.put("ad_unit_key", adUnitKey);
                // The format is stored by its enum constant name, and a null adFormat leaves the
                // key out.
                json.put("ad_unit_format", adFormat == null ? null : adFormat.name());
                json.put("session_id", sessionId);
                json.put("publisher_revenue_per_impression", price);
                json.put("timeout_ms", timeoutMs);
                json.put("placement_id", placementId);
                json.put("ad_source_name", requestId);
                json.put("user_id", userId);
                json.put("ad_type", adType);
                json.put("ad_source_instance", adSourceInstance);
                json.put("line_item_format", format);
            } catch (JSONException e) {
                // put() fails only for non-finite numbers; every value here is a string.
            }
            return new ImpressionData(json);
        }
    }
}
