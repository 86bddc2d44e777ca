// Stand-in for the Chartboost SDK 8.x (com.chartboost.sdk), which no registry serves: called members only, no network, no drawing.
package com.chartboost.sdk;

public class Chartboost {
    public static void showInterstitial(String location) {
    }

    /**
     * Gives fixed text here, unlike Chartboost, which returns its version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
