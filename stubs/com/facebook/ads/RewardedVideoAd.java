// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

import android.content.Context;

import standin.StandIn;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public RewardedVideoAdShowConfigBuilder buildShowAdConfig() {
        return new RewardedVideoAdShowConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onError(this, new AdError(1001, error));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        return show(null);
    }

    /** Impression, completed (the reward), then closed, on the main looper. */
    public boolean show(RewardedVideoShowAdConfig config) {
        if (!loaded) return false;
        loaded = false;
        final String error = StandIn.takeShowError();
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onError(this, new AdError(2001, error));
                return;
            }
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }

    public void destroy() {
        invalidated = true;
        loaded = false;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public class RewardedVideoAdShowConfigBuilder {
        private int orientation;

        public RewardedVideoAdShowConfigBuilder withAppOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public RewardedVideoShowAdConfig build() {
            return new RewardedVideoShowAdConfig(orientation);
        }
    }

    public static class RewardedVideoShowAdConfig {
        final int orientation;

        RewardedVideoShowAdConfig(int orientation) {
            this.orientation = orientation;
        }
    }
}
