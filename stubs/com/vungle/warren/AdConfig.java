// Stand-in for the Vungle SDK 6.x (com.vungle.warren), which no registry serves: called members only, no network, no drawing.
package com.vungle.warren;

public class AdConfig {
    private AdSize adSize;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public enum AdSize {
        VUNGLE_MREC, VUNGLE_DEFAULT, BANNER, BANNER_SHORT, BANNER_LEADERBOARD
    }
}
