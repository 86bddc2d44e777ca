// Stand-in for the Fyber Marketplace SDK (com.fyber.inneractive.sdk), which no registry serves: called members only, no network.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    /**
     * Gives fixed text here, unlike Fyber, which returns its version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
