// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    private AdListener listener;
    private boolean impressionLogged;

    /** Answers onAdLoaded on the main looper; the impression comes when the banner is on screen. */
    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onError(this, new AdError(1001, error));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && !impressionLogged) {
            impressionLogged = true;
            StandIn.post(() -> listener.onLoggingImpression(this));
        }
    }

    public void destroy() {
    }

    public class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
