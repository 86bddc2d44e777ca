/*
 * Read-only holder of verification details for an OMID session: a weakly referenced vendor view, a
 * parameter string, a friendly-obstruction purpose and a description, exposed only through
 * getters.
 */
package unnamed;

import com.iab.omid.library.ironsrc.adsession.FriendlyObstructionPurpose;

public class OmidVerificationInfo
{
     private WeakViewRef vendor;
     private String parameters;
     private FriendlyObstructionPurpose purpose;
     private String description;

     public WeakViewRef getVendor() {
          return vendor;
     }

     public String getParameters() {
          return parameters;
     }

     public FriendlyObstructionPurpose getPurpose() {
          return purpose;
     }

     public String getDescription() {
          return description;
     }
}
