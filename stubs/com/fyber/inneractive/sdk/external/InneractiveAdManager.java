// Stand-in for the Fyber Marketplace SDK (com.fyber.inneractive.sdk), which no registry serves: called members only, no network.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    /** The version of this stand-in. */
    public static String getVersion() {
        return "stand-in";
    }
}
