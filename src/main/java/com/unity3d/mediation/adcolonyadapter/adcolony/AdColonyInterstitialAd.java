/*
 * Wraps AdColony interstitial requests for one mediation ad. loadAd stores the load listener and
 * asks AdColony for an ad in a zone. A single AdColony listener sends fill, no-fill and playback
 * events to whichever mediation listeners are stored at that moment. A fill stores the returned
 * AdColonyInterstitial, which showAd plays if it has not expired.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * AdColony implementation of {@link IAdColonyInterstitialAd}, which uses the AdColony SDK to
 * load and show the underlying AdColony ad.
 */
public class AdColonyInterstitialAd implements IAdColonyInterstitialAd
{
    private IMediationInterstitialLoadListener loadListener;
    private IMediationInterstitialShowListener showListener;
    private AdColonyInterstitial loadedInterstitialAd;

    /**
     * One listener instance serves every request made by this object. Events that arrive while the
     * matching mediation listener is still null are dropped.
     */
    private final AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener()
    {
        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial)
        {
            // The fill is stored before notifying, so a show started from inside onLoaded already
            // finds the ad.
            loadedInterstitialAd = adColonyInterstitial;
            if(loadListener != null)
            {
                loadListener.onLoaded();
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial adColonyInterstitial)
        {
            if(showListener != null)
            {
                // Opening counts as both shown and impression, reported in that order.
                showListener.onShown();
                showListener.onImpression();
            }
        }

        @Override
        public void onClosed(AdColonyInterstitial adColonyInterstitial)
        {
            if(showListener != null)
            {
                showListener.onClosed();
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial adColonyInterstitial)
        {
            if(showListener != null)
            {
                showListener.onClicked();
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone)
        {
            if(loadListener != null)
            {
                // A no-fill leaves any previously stored fill in place, so a later show can still
                // play an earlier unexpired ad.
                loadListener.onFailed(
                    AdapterLoadError.NO_FILL,
                    "AdColony experienced a load error : Request not filled for zone " + zone.getZoneID());
            }
        }
    };

    /**
     * Method to check if there is a loaded ad that is not expired.
     *
     * @return true if ad is loaded and not expired, false otherwise.
     */
    private boolean isAdLoaded()
    {
        // An expired fill is treated like no fill, so show reports AD_NOT_LOADED instead of
        // playing it.
        return loadedInterstitialAd != null && !loadedInterstitialAd.isExpired();
    }


    @Override
    public void loadAd(
        @NonNull final String zoneId,
        @NonNull final IMediationInterstitialLoadListener loadListener,
        @Nullable final RequestData requestData)
    {
        // Each load replaces the stored listener. Results of an earlier request that arrive later
        // go to this newest listener.
        this.loadListener = loadListener;
        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        // requestData is optional. Without it, or with a null or empty adm, the request goes out
        // with default options.
        if(requestData != null)
        {
            final String adm = requestData.getAdm();
            if(adm != null && !adm.isEmpty())
            {
                adOptions.setOption("adm", adm);
            }
        }
        // The outcome arrives later through interstitialListener rather than as a return value.
        AdColony.requestInterstitial(zoneId, interstitialListener, adOptions);
    }

    @Override
    public void showAd(@NonNull final IMediationInterstitialShowListener showListener)
    {
        // The show listener is stored before the check, so open, close and click events from
        // show() reach it.
        this.showListener = showListener;
        if(isAdLoaded())
        {
            loadedInterstitialAd.show();
        }
        else
        {
            showListener.onFailed(
                ShowError.AD_NOT_LOADED, "AdColony Ad is null or has expired");
        }
    }
}
