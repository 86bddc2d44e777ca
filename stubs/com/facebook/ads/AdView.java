// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public class AdView extends View implements Ad {
    private AdListener listener;
    private boolean impressionLogged;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    /** The impression comes when the banner is on screen. */
    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        config.answer(this, l -> l.onAdLoaded(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && !impressionLogged) {
            impressionLogged = true;
            StandIn.post(() -> listener.onLoggingImpression(this));
        }
    }

    /**
     * Does nothing here; the Audience Network SDK frees the ad.
     */
    public void destroy() {
    }

    public static class AdViewLoadConfig extends AdLoadConfig<AdListener, AdViewLoadConfig> {
    }
}
