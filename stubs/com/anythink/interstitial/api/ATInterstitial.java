// Stand-in for the TopOn (AnyThink) SDK (com.anythink), which no registry serves: called members only, no network, no drawing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandIn;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onInterstitialAdLoadFail(new AdError(error));
                return;
            }
            ready = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        final String error = StandIn.takeShowError();
        final boolean wasReady = ready;
        ready = false;
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null || !wasReady) {
                listener.onInterstitialAdVideoError(new AdError(error != null ? error : "not ready"));
                return;
            }
            ATAdInfo info = new ATAdInfo();
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
