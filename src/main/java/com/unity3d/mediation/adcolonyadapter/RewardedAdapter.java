/*
 * Adapts AdColony rewarded ads to the mediation interface the same way interstitials are adapted,
 * adding confirmation and results dialog flags read from adapter parameters. createRewardedAd
 * builds one AdColony rewarded wrapper and one RewardedAdRequestData, and the returned ad closes
 * over both. load asks IAdColonyAds to initialize or reconfigure, then checks the zone id before
 * requesting the ad, so a zone outside the configured list never reaches AdColony. show forwards
 * to the wrapper, which registers the reward callback and plays the loaded ad.
 */
package com.unity3d.mediation.adcolonyadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyRewardedAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData;
import com.unity3d.mediation.adcolonyadapter.adcolony.RewardedAdRequestData;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * AdColony implementation of {@link IMediationRewardedAdapter}, responsible for initializing the
 * AdColony SDK and creating {@link IMediationRewardedAd} objects.
 */
public class RewardedAdapter implements IMediationRewardedAdapter
{
    /**
     * Its configuration state is static inside AdColonyAds, so it is shared with the interstitial
     * adapter.
     */
    private final IAdColonyAds adColonyAds = new AdColonyAds();

    /**
     * Builds the rewarded request data: the common fields come from RequestData.create, and the
     * two dialog flags are added on top.
     */
    @NonNull
    private RewardedAdRequestData getRequestData(@NonNull MediationAdapterConfiguration mediationConfig)
    {
        String confirmationDialogEnabled = mediationConfig.getAdapterParameter("confirmationDialogEnabled");
        String resultDialogEnabled = mediationConfig.getAdapterParameter("resultDialogEnabled");
        // Boolean.parseBoolean is true only for "true" in any letter case. So "TRUE" turns the
        // dialog on, while "yes", "1" or a missing parameter leave it off.
        boolean confirmationDialog = confirmationDialogEnabled != null ? Boolean.parseBoolean(
            confirmationDialogEnabled) : false;
        // Same parsing rule, applied to the results dialog flag.
        boolean resultsDialog = resultDialogEnabled != null ? Boolean.parseBoolean(
            resultDialogEnabled) : false;

        return new RewardedAdRequestData(RequestData.create(mediationConfig), confirmationDialog, resultsDialog);
    }

    @NonNull
    @Override
    public IMediationRewardedAd createRewardedAd(
        @NonNull final Context context, @NonNull MediationAdapterConfiguration mediationConfig)
    {
        final IAdColonyRewardedAd rewardedAd = adColonyAds.createRewarded();
        // Computed once per ad object; each load of this object reuses these values.
        final RewardedAdRequestData rewardedAdRequestData = getRequestData(mediationConfig);
        return new IMediationRewardedAd()
        {
            @Override
            public void load(@NonNull final IMediationRewardedLoadListener loadListener)
            {
                // Runs before every load. When the requested zones are already covered,
                // AdColonyAds only refreshes the app options and reports success at once.
                adColonyAds.ensureInitialization(
                    context, rewardedAdRequestData, new IMediationInitializationListener()
                    {
                        @Override
                        public void onInitialized()
                        {
                            final String zoneId = rewardedAdRequestData.getZoneId();
                            // Same check as for interstitials: an empty zone id, or one not among
                            // the configured zones, fails the load with ADAPTER_PARAM_FAILURE.
                            if(adColonyAds.isInvalidZoneId(zoneId))
                            {
                                loadListener.onFailed(
                                    AdapterLoadError.ADAPTER_PARAM_FAILURE,
                                    "AdColony experienced a load error: zoneId is null or invalid");
                            }
                            else
                            {
                                // The zone id is not passed separately; the wrapper reads it and
                                // the dialog flags from the request data.
                                rewardedAd.loadAd(rewardedAdRequestData, loadListener);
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
                return rewardedAdRequestData.getZoneId();
            }

            @Override
            public void show(
                @NonNull final Context context,
                @NonNull final IMediationRewardedShowListener showListener)
            {
                // Rewards reach showListener through a reward callback that the wrapper registers
                // during this call.
                rewardedAd.showAd(showListener);
            }
        };
    }
}
