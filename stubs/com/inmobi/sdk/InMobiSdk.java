// Stand-in for the InMobi SDK (com.inmobi.sdk), which no registry serves: called members only, no network.
package com.inmobi.sdk;

public class InMobiSdk {
    /**
     * Gives fixed text here, unlike InMobi, which returns its version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
