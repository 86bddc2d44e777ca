/*
 * Holds one network instance's identity, flags, extra settings and callback, plus a loaded flag
 * that can change after creation, and flattens its settings into a string map through toMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NetworkAdInstance {

   private boolean loaded = false;
   private AdCallback callback;
   private String instanceName;
   private String instanceId;
   private boolean rewarded;
   private boolean inAppBidding;
   private Map<String, String> extras;

   /**
    * Package-private; the extras map is stored as given, so later changes by the caller show up in
    * toMap.
    */
   NetworkAdInstance(String instanceId, String instanceName, boolean rewarded,
                     boolean inAppBidding, Map<String, String> extras, AdCallback callback) {
      this.instanceId = instanceId;
      this.instanceName = instanceName;
      this.rewarded = rewarded;
      this.inAppBidding = inAppBidding;
      this.extras = extras;
      this.callback = callback;
   }

   public void setLoaded(boolean loaded) { this.loaded = loaded; }

   public boolean isRewarded() {
      return this.rewarded;
   }

   public String getInstanceName() {
      return this.instanceName;
   }

   public boolean isInAppBidding() {
      return this.inAppBidding;
   }

   public String getInstanceId() {
      return this.instanceId;
   }

   public final AdCallback getCallback() { return callback; }

   public boolean isLoaded() { return loaded; }

   /**
    * Fixed keys are written first and extras last, so an extras entry with the same key wins:
    * extras holding rewarded=x turn "true" into "x".
    */
   public Map<String,String> toMap() {
      Map<String,String> map = new HashMap<>();
      map.put("instanceId", instanceId);
      map.put("instanceName", instanceName);
      map.put("rewarded", Boolean.toString(rewarded));
      map.put("inAppBidding", Boolean.toString(inAppBidding));
      // The api version is always written as "2".
      int apiVersion = 2;
      map.put("apiVersion", String.valueOf(apiVersion));

      // A null extras map adds nothing, leaving only the five fixed keys.
      if (extras != null) {
         map.putAll(extras);
      }

      return map;
   }

}
