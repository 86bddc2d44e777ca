// Stand-in for the AppLovin SDK (com.applovin.sdk), which no registry serves: called members only, no network, no drawing.
package com.applovin.sdk;

public class AppLovinSdk {
    /**
     * The real constant holds the SDK version.
     */
    public static final String VERSION = "stand-in";
}
