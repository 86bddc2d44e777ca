// Stand-in for the Unity Ads SDK (com.unity3d.ads), which no registry serves: called members only, no network.
package com.unity3d.ads;

public class UnityAds {
    /**
     * A fixed text here, not the Unity Ads version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
