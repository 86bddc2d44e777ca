// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry serves: called members only, no network, no drawing.
package com.mbridge.msdk.interstitialvideo.out;

import standin.StandIn;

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
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onVideoLoadFail(error);
                return;
            }
            loaded = true;
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    public void show() {
        final String error = StandIn.takeShowError();
        final boolean ready = loaded;
        loaded = false;
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null || !ready) {
                listener.onShowFail(error != null ? error : "not loaded");
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete(placementId, unitId);
            listener.onAdClose(true);
        });
    }
}
