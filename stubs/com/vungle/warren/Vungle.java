// Stand-in for the Vungle SDK 6.x (com.vungle.warren), which no registry serves: called members only, no network, no drawing.
package com.vungle.warren;

import java.util.HashSet;
import java.util.Set;

import com.vungle.warren.error.VungleException;

import standin.StandIn;

/**
 * Fakes Vungle's static calls over a shared set of loaded placement IDs: loadAd adds one, and
 * playing or ending a banner or native ad removes it.
 */
public class Vungle {
    static volatile boolean initialized;
    static final Set<String> loaded = new HashSet<>();

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (error != null) {
                if (callback != null) callback.onError(placementId, new VungleException(1, error));
                return;
            }
            loaded.add(placementId);
            if (callback != null) callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    /**
     * On success, unlike the real SDK, nothing plays: each callback fires at once on the main
     * thread.
     */
    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        final String error = StandIn.takeShowError(loaded.remove(placementId), "not loaded");
        StandIn.answer(error, callback, (c, e) -> c.onError(placementId, new VungleException(10, e)), c -> {
            c.onAdStart(placementId);
            c.onAdViewed(placementId);
            c.onAdRewarded(placementId);
            c.onAdEnd(placementId, true, false);
            c.onAdEnd(placementId);
        });
    }

    public static VungleNativeAd getNativeAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        if (!loaded.contains(placementId)) {
            return null;
        }
        return start(placementId, callback)::run;
    }

    static Runnable start(final String placementId, final PlayAdCallback callback) {
        StandIn.post(() -> {
            if (callback != null) {
                callback.onAdStart(placementId);
                callback.onAdViewed(placementId);
            }
        });
        return () -> {
            loaded.remove(placementId);
            if (callback != null) {
                callback.onAdEnd(placementId);
            }
        };
    }

    public static void init(final String appId, android.content.Context context, final InitCallback callback) {
        final String error = StandIn.takeInitError();
        StandIn.post(() -> {
            if (error != null) {
                if (callback != null) callback.onError(new VungleException(2, error));
                return;
            }
            initialized = true;
            if (callback != null) callback.onSuccess();
        });
    }
}
