/*
 * Holds a set of integer settings read from a JSON object and exposes them through getters.
 * parseConfig fills each field from one optInt lookup, and two fields fall back to a second
 * lookup. It keeps the JSON object itself so toString can print it after all the values. Settings
 * missing from the JSON mostly become -1, so callers must treat -1 as not configured.
 */
package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

import org.json.JSONObject;

public class AdConfig6 extends CacheEntry{
    private int startDelay = -1;
    int pageLimit = -1;
    int retryCount = -1;
    /**
     * Defaults to 1, so isEnabled is true before parsing, and also after parsing when the key is
     * absent, because the current value is used as the fallback.
     */
    int enabled = 1;
    @Deprecated boolean verbose = false;
    @Deprecated int priority = -1;
    private int timeoutMs = -1;
    private int intervalMs;
    private int delayMs;
    /**
     * Starts at 1, but parseConfig replaces it with -1 when its key is missing, so this initial
     * value survives only if parseConfig never runs or receives null.
     */
    private int windowSize = 1;
    private int maxRetries;
    private int loadLimit = 0;
    private int batchSize = -1;
    private int queueSize = -1;
    private int cacheSize = -1;
    /**
     * Holds the same object passed to parseConfig as a reference; only toString reads it.
     */
    private JSONObject rawConfig;

    public int getBatchSize() {
        return batchSize;
    }

    @Override
    public void parseConfig(int type, JSONObject config) {
        // A null config leaves every field as it was, including values from an earlier parse.
        if (config == null) {
            return;
        } 
        rawConfig = config;
        startDelay = config.optInt(BusinessStringHelper.decode(""), -1);
        pageLimit = config.optInt(BusinessStringHelper.decode(""), -1);
        retryCount = config.optInt(BusinessStringHelper.decode(""), -1);
        // enabled, maxRetries and cacheSize pass their current value as the fallback, so a missing
        // key keeps the previous setting instead of resetting it to -1.
        enabled = config.optInt(BusinessStringHelper.decode(""), enabled);
        timeoutMs = config.optInt(BusinessStringHelper.decode(""), -1);
        intervalMs = config.optInt(BusinessStringHelper.decode(""), -1);
        
        // The second key is read whenever the first gives -1, which covers both a missing key and
        // an explicit -1; for example, first key absent and second key 500 gives intervalMs 500.
        if (intervalMs == -1) {
            intervalMs = config.optInt(BusinessStringHelper.decode(""), -1);
        }
        
        delayMs = config.optInt(BusinessStringHelper.decode(""), -1);
        if (delayMs == -1) {
            delayMs = config.optInt(BusinessStringHelper.decode(""), -1);
        }
        
        windowSize = config.optInt(BusinessStringHelper.decode(""), -1);
        loadLimit = config.optInt(BusinessStringHelper.decode(""), -1);
        batchSize = config.optInt(BusinessStringHelper.decode(""), -1);
        queueSize = config.optInt(BusinessStringHelper.decode(""), -1);
        maxRetries = config.optInt(BusinessStringHelper.decode(""), maxRetries);
        cacheSize = config.optInt(BusinessStringHelper.decode(""), cacheSize);
    }

    @Deprecated
    public boolean isVerbose() {
        return verbose;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isEnabled() {
        // Only exactly 1 counts as enabled; 0, 2 or -1 all return false.
        return enabled == 1;
    }
    
    public int getIntervalMs() {
        return intervalMs;
    }
    
    public int getTimeoutMs() {
        return timeoutMs;
    }
    
    public int getPageLimit() {
        return pageLimit;
    }

    public int getCacheSize() {
        return cacheSize;
    }
    
    public int getQueueSize() {
        return queueSize;
    }

    public int getStartDelay() {
        return startDelay;
    }
    
    public int getDelayMs() {
        return delayMs;
    }
    
    public int getLoadLimit() {
        return loadLimit;
    }
    
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String toString() {
        // Appends each decoded label followed by its field value, in declaration order, and ends
        // with the raw JSON.
        String str = "";
        str += "" + BusinessStringHelper.decode("") + startDelay;
        str += "" + BusinessStringHelper.decode("") + pageLimit; 
        str += "" + BusinessStringHelper.decode("") + retryCount; 
        str += "" + BusinessStringHelper.decode("") + enabled; 
        str += "" + BusinessStringHelper.decode("") + verbose; 
        str += "" + BusinessStringHelper.decode("") + priority; 
        str += "" + BusinessStringHelper.decode("") + timeoutMs; 
        str += "" + BusinessStringHelper.decode("") + intervalMs;
        str += "" + BusinessStringHelper.decode("") + delayMs;
        str += "" + BusinessStringHelper.decode("") + windowSize;
        str += "" + BusinessStringHelper.decode("") + maxRetries;
        str += "" + BusinessStringHelper.decode("") + loadLimit;
        str += "" + BusinessStringHelper.decode("") + batchSize;
        str += "" + BusinessStringHelper.decode("") + queueSize;
        str += "" + BusinessStringHelper.decode("") + cacheSize;
        str += "" + BusinessStringHelper.decode("") + rawConfig + "";
        return str;
    }
}
