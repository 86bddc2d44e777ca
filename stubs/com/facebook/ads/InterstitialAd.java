// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialAdLoadConfigBuilder config) {
        load(config);
    }

    /**
     * Dismissed follows at once, with no user closing the ad, unlike the real SDK.
     */
    public boolean show() {
        return play(l -> {
            l.onInterstitialDisplayed(this);
            l.onLoggingImpression(this);
            l.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        loaded = false;
    }

    public static class InterstitialAdLoadConfigBuilder
            extends AdLoadConfig<InterstitialAdListener, InterstitialAdLoadConfigBuilder> {
    }
}
