// Stand-in for the AdColony SDK (com.adcolony.sdk), which no registry serves: called members only, no network, no drawing.
package com.adcolony.sdk;

import android.app.Application;

import standin.StandIn;

public class AdColony {
    static AdColonyRewardListener rewardListener;

    /**
     * Here the return value is only whether app is non-null; no SDK setup is done.
     */
    public static boolean configure(Application app, String appId, String... zoneIds) {
        return app != null;
    }

    public static boolean configure(Application app, AdColonyAppOptions options, String appId, String... zoneIds) {
        return configure(app, appId, zoneIds);
    }

    /**
     * Returns true without applying the options, which the real SDK applies.
     */
    public static boolean setAppOptions(AdColonyAppOptions options) {
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
                                              AdColonyAdOptions options) {
        StandIn.answer(StandIn.takeLoadError(), listener, (l, e) -> l.onRequestNotFilled(new AdColonyZone(zoneId)),
                l -> l.onRequestFilled(new AdColonyInterstitial(zoneId, l)));
        return true;
    }
}
