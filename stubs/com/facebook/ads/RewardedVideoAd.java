// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

import android.content.Context;

/**
 * Unlike Audience Network, a show here ignores its config and, unless StandIn.takeShowError gives
 * an error, fires impression, completed and closed in one run with nothing drawn.
 */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    private boolean invalidated;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoLoadAdConfig buildLoadAdConfig() {
        return new RewardedVideoLoadAdConfig();
    }

    public RewardedVideoShowAdConfig buildShowAdConfig() {
        return new RewardedVideoShowAdConfig();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config);
    }

    public boolean show() {
        return show(null);
    }

    public boolean show(RewardedVideoShowAdConfig config) {
        return play(l -> {
            l.onLoggingImpression(this);
            l.onRewardedVideoCompleted();
            l.onRewardedVideoClosed();
        });
    }

    public void destroy() {
        invalidated = true;
        loaded = false;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public static class RewardedVideoLoadAdConfig extends AdLoadConfig<RewardedVideoAdListener, RewardedVideoLoadAdConfig> {
    }

    public static class RewardedVideoShowAdConfig {
        public RewardedVideoShowAdConfig withAppOrientation(int orientation) {
            return this;
        }

        public RewardedVideoShowAdConfig build() {
            return this;
        }
    }
}
