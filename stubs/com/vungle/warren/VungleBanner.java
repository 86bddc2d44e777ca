// Stand-in for the Vungle SDK 6.x (com.vungle.warren), which no registry serves: called members only, no network, no drawing.
package com.vungle.warren;

public class VungleBanner {
    private final String placementId;
    private final PlayAdCallback callback;
    private boolean destroyed;

    VungleBanner(String placementId, PlayAdCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    public void destroyAd() {
        if (destroyed) return;
        destroyed = true;
        Vungle.loaded.remove(placementId);
        if (callback != null) {
            callback.onAdEnd(placementId);
        }
    }
}
