// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;

import standin.StandIn;

/**
 * Keeps demand-only ads as ready instance ids in two sets and answers loads and shows through
 * StandIn.post with fixed callback runs, reading the listener only when the post runs; unlike
 * ironSource, it fetches nothing over the network and ignores the activity and adm arguments.
 */
public class IronSource {
    public enum AD_UNIT {
        BANNER
    }

    /**
     * Empty in this stub, while the real init starts the SDK for the given app key and ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (banner.listener == null) return;
            if (error != null) {
                banner.listener.onLoadFailed(new IronSourceError(606, error));
            } else {
                banner.listener.load();
            }
        });
    }

    /**
     * Empty, like onPause, while the real SDK is told of the activity's lifecycle through these
     * calls.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    static unnamed.InterstitialListener demandOnlyInterstitialListener;
    static unnamed.RewardedVideoListener demandOnlyRewardedVideoListener;
    static final java.util.Set<String> readyInterstitials = new java.util.HashSet<>();
    static final java.util.Set<String> readyRewardedVideos = new java.util.HashSet<>();

    public static void setISDemandOnlyInterstitialListener(unnamed.InterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitialWithAdm(Activity activity, final String instanceId, String adm) {
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            unnamed.InterstitialListener listener = demandOnlyInterstitialListener;
            if (error != null) {
                if (listener != null) listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(509, error));
                return;
            }
            readyInterstitials.add(instanceId);
            if (listener != null) listener.onInterstitialAdReady(instanceId);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final String error = StandIn.takeShowError();
        readyInterstitials.remove(instanceId);
        StandIn.post(() -> {
            unnamed.InterstitialListener listener = demandOnlyInterstitialListener;
            if (listener == null) return;
            if (error != null) {
                listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(520, error));
                return;
            }
            listener.onInterstitialAdOpened(instanceId);
            listener.onInterstitialAdClosed(instanceId);
        });
    }

    public static void setISDemandOnlyRewardedVideoListener(unnamed.RewardedVideoListener listener) {
        demandOnlyRewardedVideoListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideoWithAdm(Activity activity, final String instanceId, String adm) {
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            unnamed.RewardedVideoListener listener = demandOnlyRewardedVideoListener;
            if (error != null) {
                if (listener != null) listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(509, error));
                return;
            }
            readyRewardedVideos.add(instanceId);
            if (listener != null) listener.onRewardedVideoAdLoadSuccess(instanceId);
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        final String error = StandIn.takeShowError();
        readyRewardedVideos.remove(instanceId);
        StandIn.post(() -> {
            unnamed.RewardedVideoListener listener = demandOnlyRewardedVideoListener;
            if (listener == null) return;
            if (error != null) {
                listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(520, error));
                return;
            }
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }
}
