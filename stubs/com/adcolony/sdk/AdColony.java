// Stand-in for the AdColony SDK (com.adcolony.sdk), which no registry serves: called members only, no network, no drawing.
package com.adcolony.sdk;

import android.app.Application;

import standin.StandIn;

public class AdColony {
    static String appId;
    static String[] zoneIds;

    /** Records the app and zone ids it is configured with. */
    public static boolean configure(Application app, String appId, String... zoneIds) {
        AdColony.appId = appId;
        AdColony.zoneIds = zoneIds;
        return app != null;
    }

    static AdColonyAppOptions appOptions;
    static AdColonyRewardListener rewardListener;

    /** Records the app options, app and zone ids it is configured with. */
    public static boolean configure(Application app, AdColonyAppOptions options, String appId, String... zoneIds) {
        appOptions = options;
        return configure(app, appId, zoneIds);
    }

    public static boolean setAppOptions(AdColonyAppOptions options) {
        appOptions = options;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    /** Answers onRequestFilled on the main looper (or onRequestNotFilled after StandIn.failNextLoad). */
    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
                                              AdColonyAdOptions options) {
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (error != null) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            }
        });
        return true;
    }
}
