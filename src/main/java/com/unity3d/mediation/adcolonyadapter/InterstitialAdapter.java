/*
 * Adapts AdColony interstitials to the mediation interface. Each createInterstitialAd call builds
 * one AdColony interstitial wrapper and one RequestData from the configuration, and the returned
 * mediation ad closes over both. Loading first runs SDK initialization through IAdColonyAds. Only
 * on success does it check the zone id and start the AdColony request; initialization errors and
 * bad zone ids go straight to the load listener. Showing delegates to the wrapper, which plays
 * only an ad that a load has filled.
 */
package com.unity3d.mediation.adcolonyadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyInterstitialAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * AdColony implementation of {@link IMediationInterstitialAdapter}, responsible for initializing
 * the AdColony SDK and creating {@link IMediationInterstitialAd} objects.
 */
public class InterstitialAdapter implements IMediationInterstitialAdapter
{
    /**
     * Each adapter owns its own AdColonyAds, but the app id, zone ids and initialized flag it
     * checks are static. A configure done through this adapter therefore also counts for the
     * rewarded adapter.
     */
    private final IAdColonyAds adColonyAds = new AdColonyAds();


    @NonNull
    @Override
    public IMediationInterstitialAd createInterstitialAd(
        @NonNull final Context context, @NonNull MediationAdapterConfiguration mediationConfig)
    {
        final IAdColonyInterstitialAd interstitialAd = adColonyAds.createInterstitial();
        // Parsed once per ad object, so every later load of this object reuses the same app id,
        // zones, consent and adm.
        final RequestData requestData = RequestData.create(mediationConfig);

        return new IMediationInterstitialAd()
        {
            @Override
            public void load(@NonNull final IMediationInterstitialLoadListener loadListener)
            {
                // Initialization uses the context captured at creation, not the one later passed
                // to show. AdColonyAds stores the zone ids before calling this listener, so the
                // zone check below sees the zones just configured.
                adColonyAds.ensureInitialization(
                    context, requestData, new IMediationInitializationListener()
                    {
                        @Override
                        public void onInitialized()
                        {
                            final String zoneId = requestData.getZoneId();
                            // Fails for an empty zone id (a missing zoneId reads as "") or one not
                            // among the zone ids AdColonyAds holds. For example, configuredZoneIds
                            // "z1,z2" with zoneId "z3" reports ADAPTER_PARAM_FAILURE without any
                            // AdColony request.
                            if(adColonyAds.isInvalidZoneId(zoneId))
                            {
                                loadListener.onFailed(
                                    AdapterLoadError.ADAPTER_PARAM_FAILURE,
                                    "AdColony experienced a load error: zoneId is null or invalid");
                            }
                            else
                            {
                                interstitialAd.loadAd(zoneId, loadListener, requestData);
                            }
                        }

                        @Override
                        public void onFailed(@NonNull AdapterInitializationError error,
                                             @Nullable String errorMessage)
                        {
                            // The initialization error is reported as a load error, with the
                            // original error and message folded into the text.
                            loadListener.onFailed(
                                AdapterLoadError.INITIALIZATION_ERROR,
                                "AdColony experienced a load error: " + error + " : " + errorMessage);
                        }
                    });
            }

            @NonNull
            @Override
            public String getAdSourceInstance()
            {
                // Returns "" rather than null when the configuration has no zoneId.
                return requestData.getZoneId();
            }

            @Override
            public void show(
                @NonNull final Context context,
                @NonNull final IMediationInterstitialShowListener showListener)
            {
                // Relies on a prior load of this same object; the wrapper reports AD_NOT_LOADED
                // when nothing filled or the fill expired.
                interstitialAd.showAd(showListener);
            }
        };
    }
}
