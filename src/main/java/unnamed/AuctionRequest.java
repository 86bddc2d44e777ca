/*
 * Request value built from a mutable Builder: the constructor reads each builder field through
 * static accessors and stores it in a final field. The network ids and extras are copied into new
 * collections, so later changes to the builder's lists and maps do not reach a built request.
 * Builder strings default to empty and usageType to UNKNOWN_USAGE_TYPE, while format, adType and
 * timeoutMs stay null or zero unless the caller sets them.
 */
package unnamed;

import app.permission.proto.AdNetworkTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AuctionRequest {

    public final String requestId;
    public final String placementId;
    public final ArrayList<String> networkIds;
    public final Map<String, String> extras;
    public final long timeoutMs;
    public final String sessionId;
    public final AdNetworkTypes.AdFormat        format;
    public final String               userId;
    public final AdNetworkTypes.Slot   adType;
    public final AdNetworkTypes.UsageType           usageType;

    public AuctionRequest(Builder builder) {
        this.requestId = Builder.getRequestId(builder);
        this.placementId = Builder.getPlacementId(builder);
        // Builder fields are public, so a caller who sets networkIds or extras to null makes this
        // copy constructor, or the HashMap one below, throw NullPointerException.
        this.networkIds = new ArrayList<String>(Builder.getNetworkIds(builder));
        this.extras = new HashMap<>(Builder.getExtras(builder));
        Builder.getTimestamp(builder);
        this.timeoutMs = Builder.getTimeoutMs(builder);
        this.sessionId = Builder.getSessionId(builder);
        this.format = Builder.getFormat(builder);
        this.userId = Builder.getUserId(builder);
        this.adType = Builder.getAdType(builder);
        this.usageType = Builder.getUsageType(builder);
    }

    public static class Builder
    {
        public long timestamp;
        public AdNetworkTypes.AdFormat    format;
        public AdNetworkTypes.Slot adType;
        public long timeoutMs;
        public String requestId = "";
        public String placementId = "";
        public ArrayList<String> networkIds = new ArrayList<>();
        public Map<String, String> extras = new HashMap<>();
        public String sessionId = "";
        public String           userId = "";
        /**
         * Requests built without setting a usage type carry this unknown value rather than null.
         */
        public AdNetworkTypes.UsageType        usageType = AdNetworkTypes.UsageType.UNKNOWN_USAGE_TYPE;

        public static String getRequestId(Builder builder)
        {
            return builder.requestId;
        }

        public static AdNetworkTypes.Slot getAdType(Builder builder)
        {
            return builder.adType;
        }

        public static long getTimeoutMs(Builder builder)
        {
            return builder.timeoutMs;
        }

        /**
         * Returns a raw ArrayList, so the constructor's copy into ArrayList<String> is unchecked.
         */
        public static ArrayList getNetworkIds(Builder builder)
        {
            return builder.networkIds;
        }

        public static Map getExtras(Builder builder)
        {
            return builder.extras;
        }

        public static AdNetworkTypes.AdFormat getFormat(Builder builder)
        {
            return builder.format;
        }

        public static String getSessionId(Builder builder)
        {
            return builder.sessionId;
        }

        public static AdNetworkTypes.UsageType getUsageType(Builder builder)
        {
            return builder.usageType;
        }

        public static String getPlacementId(Builder builder)
        {
            return builder.placementId;
        }

        public static String getUserId(Builder builder)
        {
            return builder.userId;
        }

        public static long getTimestamp(Builder builder)
        {
            return builder.timestamp;
        }

    }
}
