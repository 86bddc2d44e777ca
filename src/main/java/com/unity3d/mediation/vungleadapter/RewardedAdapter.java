package com.unity3d.mediation.vungleadapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds;
import com.unity3d.mediation.vungleadapter.vungle.IVungleRewardedAd;
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData;
import com.unity3d.mediation.vungleadapter.vungle.VungleAds;

/**
 * Creates mediation rewarded ads backed by a Vungle wrapper. createRewardedAd takes initialization
 * data and the "placementId" parameter from the configuration, creates one Vungle rewarded object
 * and returns an ad that loads through it. That load initializes the SDK first when it is not yet
 * initialized. Showing and the source-instance id use the same object and placement.
 */
public class RewardedAdapter implements IMediationRewardedAdapter {
    /**
     * One instance serves every ad from this adapter; it is injected through the package-private
     * constructor or defaults to a new VungleAds.
     */
    private final IVungleAds vungleAds;

    public RewardedAdapter() {
        this(new VungleAds());
    }

    @NonNull
    @Override
    public IMediationRewardedAd createRewardedAd(@NonNull final Context context, @NonNull final MediationAdapterConfiguration configuration) {
        // Captured at creation so a later load can initialize the SDK without the configuration.
        final InitializationRequestData initializationData = InitializationRequestData.create(configuration);
        final String placementId = configuration.getAdapterParameter("placementId");
        final IVungleRewardedAd vungleRewardedAd = vungleAds.createRewarded(placementId);

        return new IMediationRewardedAd() {
            @Override
            public void load(@NonNull final IMediationRewardedLoadListener loadListener) {
                // Initialization state is checked per load; the uninitialized path defers loadAd
                // until onInitialized.
                if (vungleAds.isSdkInitialized()) {
                    vungleRewardedAd.loadAd(loadListener);
                } else {
                    vungleAds.initialize(context, initializationData, new IMediationInitializationListener() {
                        @Override
                        public void onInitialized() {
                            vungleRewardedAd.loadAd(loadListener);
                        }

                        @Override
                        public void onFailed(@NonNull AdapterInitializationError error, @NonNull String message) {
                            // Initialization errors are reported as load failures with
                            // INITIALIZATION_ERROR. For example, message "no network" gives
                            // "Vungle experienced a load error: <error> : no network".
                            loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR, String.format("Vungle experienced a load error: %s : %s", error, message));
                        }
                    });
                }
            }

            @Override
            public void show(@NonNull Context activity, @NonNull IMediationRewardedShowListener showListener) {
                // The given context is ignored; showing delegates entirely to the Vungle rewarded
                // object.
                vungleRewardedAd.showAd(showListener);
            }

            @NonNull
            @Override
            public String getAdSourceInstance() {
                return placementId;
            }
        };

    }

    RewardedAdapter(@NonNull IVungleAds vungleAds) {
        this.vungleAds = vungleAds;
    }
}
