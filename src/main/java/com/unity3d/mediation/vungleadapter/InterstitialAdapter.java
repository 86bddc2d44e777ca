/*
 * Creates mediation interstitial ads backed by a Vungle wrapper. createInterstitialAd reads
 * initialization data and the "placementId" parameter from the configuration once and creates the
 * Vungle interstitial. It returns an ad whose load first initializes the SDK when needed, then
 * loads through that interstitial. show and getAdSourceInstance reuse the same interstitial and
 * placement id.
 */
package com.unity3d.mediation.vungleadapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds;
import com.unity3d.mediation.vungleadapter.vungle.IVungleInterstitialAd;
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData;
import com.unity3d.mediation.vungleadapter.vungle.VungleAds;

public class InterstitialAdapter implements IMediationInterstitialAdapter {
    /**
     * Shared by every ad this adapter creates; the public constructor supplies a VungleAds, and
     * the package-private one accepts any IVungleAds.
     */
    private final IVungleAds vungleAds;

    public InterstitialAdapter() {
        this(new VungleAds());
    }

    @NonNull
    @Override
    public IMediationInterstitialAd createInterstitialAd(@NonNull final Context context, @NonNull final MediationAdapterConfiguration configuration) {
        // Built once per ad and reused by any load that has to initialize the SDK first.
        final InitializationRequestData initializationData = InitializationRequestData.create(configuration);
        final String placementId = configuration.getAdapterParameter("placementId");
        final IVungleInterstitialAd vungleInterstitialAd = vungleAds.createInterstitial(placementId);

        return new IMediationInterstitialAd() {
            @Override
            public void load(@NonNull final IMediationInterstitialLoadListener loadListener) {
                // The check runs on every load. If the SDK is already up, the load starts
                // directly; otherwise the load waits for initialization to succeed.
                if (vungleAds.isSdkInitialized()) {
                    vungleInterstitialAd.loadAd(loadListener);
                } else {
                    vungleAds.initialize(context, initializationData, new IMediationInitializationListener() {
                        @Override
                        public void onInitialized() {
                            vungleInterstitialAd.loadAd(loadListener);
                        }

                        @Override
                        public void onFailed(@NonNull AdapterInitializationError error, @NonNull String message) {
                            // On failed initialization no load is attempted. For a message
                            // "timeout" the listener gets INITIALIZATION_ERROR with "Vungle
                            // experienced a load error: <error> : timeout".
                            loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR, String.format("Vungle experienced a load error: %s : %s", error, message));
                        }
                    });
                }
            }

            @Override
            public void show(@NonNull Context activity, @NonNull IMediationInterstitialShowListener showListener) {
                // The context argument is not used; the show goes to the interstitial created for
                // this ad.
                vungleInterstitialAd.showAd(showListener);
            }

            @NonNull
            @Override
            public String getAdSourceInstance() {
                return placementId;
            }
        };
    }

    InterstitialAdapter(@NonNull IVungleAds vungleAds) {
        this.vungleAds = vungleAds;
    }
}
