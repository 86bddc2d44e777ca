/*
 * Adapts one IronSource demand-only interstitial, loaded from bid markup, to the mediation load
 * and show listener interfaces. The constructor registers an inner listener through the static
 * IronSource API. loadAd stores the load listener and requests the ad by instance id and markup,
 * and showAd stores the show listener before it shows the ad or reports a failure. SDK callbacks
 * are forwarded to whichever listeners are stored at that moment, so load events are passed on
 * only after loadAd and show events only after showAd.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import unnamed.InterstitialListener;

public class IronSourceHeaderBiddingInterstitialAd implements IIronSourceInterstitialAd {
    private IMediationInterstitialLoadListener loadListener;
    private IMediationInterstitialShowListener showListener;
    private final String instanceId;
    private final String admKey;

    /**
     * Each callback checks its listener for null, so an event that arrives before the matching
     * listener is stored is dropped. The string argument is never compared with instanceId.
     */
    private final InterstitialListener interstitialListener = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady(String s) {
            if (loadListener != null) {
                loadListener.onLoaded();
            }
        }

        @Override
        public void onInterstitialAdLoadFailed(String s, IronSourceError ironSourceError) {
            // A load failure is turned into a mediation load error and a message by
            // IronSourceErrorCode.
            if (loadListener != null) {
                loadListener.onFailed(IronSourceErrorCode.parseLoadError(ironSourceError), IronSourceErrorCode.getErrorMessage(ironSourceError));
            }
        }

        @Override
        public void onInterstitialAdOpened(String s) {
            // An open counts as both shown and impression, reported in that order.
            if (showListener != null) {
                showListener.onShown();
                showListener.onImpression();
            }
        }

        @Override
        public void onInterstitialAdClosed(String s) {
            if (showListener != null) {
                showListener.onClosed();
            }
        }

        @Override
        public void onInterstitialAdShowFailed(String s, IronSourceError ironSourceError) {
            // Every show failure from the SDK becomes AD_NETWORK_ERROR; only the message is taken
            // from the IronSource error.
            if (showListener != null) {
                showListener.onFailed(ShowError.AD_NETWORK_ERROR, IronSourceErrorCode.getErrorMessage(ironSourceError));
            }
        }

        @Override
        public void onInterstitialAdClicked(String s) {
            if (showListener != null) {
                showListener.onClicked();
            }
        }
    };

    /**
     * admKey may be null; it is kept as given and passed unchanged to the load request.
     */
    public IronSourceHeaderBiddingInterstitialAd(@NonNull String instanceId, @Nullable String admKey) {
        this.instanceId = instanceId;
        this.admKey = admKey;
        IronSource.setISDemandOnlyInterstitialListener(interstitialListener);
    }

    @Override
    public void loadAd(@NonNull Activity activity, @NonNull IMediationInterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
        IronSource.loadISDemandOnlyInterstitialWithAdm(activity, instanceId, admKey);
    }

    @Override
    public void showAd(@NonNull IMediationInterstitialShowListener showListener) {
        // Stored before the readiness check so that later SDK callbacks for this show reach the
        // caller.
        this.showListener = showListener;
        if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
            IronSource.showISDemandOnlyInterstitial(instanceId);
        } else {
            // When no ad is ready, the failure is reported at once on the caller's thread and
            // nothing is shown.
            showListener.onFailed(ShowError.AD_NOT_LOADED, "Ad is not loaded");
        }
    }
}
