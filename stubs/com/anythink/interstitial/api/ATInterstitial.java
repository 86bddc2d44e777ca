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

    /**
     * The context and placement id are ignored here, whereas the real SDK loads ads for that
     * placement.
     */
    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.answer(StandIn.takeLoadError(), listener, (l, e) -> l.onInterstitialAdLoadFail(new AdError(e)), l -> {
            ready = true;
            l.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        final String error = StandIn.takeShowError(ready, "not ready");
        // Readiness is cleared even when showing fails, so each load allows at most one successful
        // show.
        ready = false;
        StandIn.answer(error, listener, (l, e) -> l.onInterstitialAdVideoError(new AdError(e)), l -> {
            ATAdInfo info = new ATAdInfo();
            l.onInterstitialAdShow(info);
            l.onInterstitialAdVideoStart(info);
            l.onInterstitialAdVideoEnd(info);
            l.onInterstitialAdClose(info);
        });
    }
}
