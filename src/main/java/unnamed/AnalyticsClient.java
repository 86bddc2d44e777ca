/*
 * Interface only: implementations report events immediately, accept string and map parameters, and
 * return pulled strings.
 */
package unnamed;

import java.util.HashMap;

public interface AnalyticsClient {
    String pullVer(String ver);
    void reportNow(String eventName);
    void setParams(String key, String value);
    String pullSg();
    void setCustomInfo(HashMap<String, Object> info);
}
