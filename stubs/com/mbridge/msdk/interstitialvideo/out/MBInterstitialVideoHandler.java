// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry serves: called members only, no network, no drawing.
package com.mbridge.msdk.interstitialvideo.out;

import standin.StandIn;

/**
 * Unlike Mintegral, nothing is fetched or drawn, and a show with no error reports a fully watched
 * video in one run of callbacks.
 */
public class MBInterstitialVideoHandler {
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MBInterstitialVideoHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.answer(StandIn.takeLoadError(), listener, InterstitialVideoListener::onVideoLoadFail, l -> {
            loaded = true;
            l.onLoadSuccess(placementId, unitId);
            l.onVideoLoadSuccess(placementId, unitId);
        });
    }

    public void show() {
        final String error = StandIn.takeShowError(loaded, "not loaded");
        loaded = false;
        StandIn.answer(error, listener, InterstitialVideoListener::onShowFail, l -> {
            l.onAdShow();
            l.onVideoComplete(placementId, unitId);
            l.onAdClose(true);
        });
    }
}
