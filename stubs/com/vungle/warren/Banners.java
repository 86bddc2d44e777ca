// Stand-in for the Vungle SDK 6.x (com.vungle.warren), which no registry serves: called members only, no network, no drawing.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import standin.StandIn;

public class Banners {

    /**
     * The size is ignored here; Vungle loads a banner of that size.
     */
    public static void loadBanner(final String placementId, AdConfig.AdSize size, final LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    public static VungleBanner getBanner(final String placementId, AdConfig.AdSize size, final PlayAdCallback callback) {
        if (!Vungle.loaded.contains(placementId)) {
            StandIn.post(() -> {
                if (callback != null) callback.onError(placementId, new VungleException(10, "not loaded"));
            });
            return null;
        }
        return new VungleBanner(Vungle.start(placementId, callback));
    }
}
