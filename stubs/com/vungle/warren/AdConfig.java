// Stand-in for the Vungle SDK 6.x (com.vungle.warren), which no registry serves: called members only, no network, no drawing.
package com.vungle.warren;

public class AdConfig {
    /**
     * The size is ignored here, unlike Vungle's AdConfig.
     */
    public void setAdSize(AdSize adSize) {
    }

    public enum AdSize {
        VUNGLE_MREC, BANNER, BANNER_LEADERBOARD
    }
}
