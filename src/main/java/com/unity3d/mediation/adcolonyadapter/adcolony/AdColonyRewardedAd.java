/*
 * Wraps AdColony rewarded requests, built on AdColony's interstitial API. loadAd builds ad options
 * from the dialog flags and an optional adm, and one AdColony listener stores the fill and reports
 * fill, no-fill and playback events. showAd registers a reward callback with AdColony, then plays
 * the stored ad if it has not expired. Successful rewards are wrapped in AdColonyRewardResult and
 * passed to the show listener stored by the latest showAd.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyZone;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * AdColony implementation of {@link IAdColonyRewardedAd}, which uses the AdColony SDK to
 * load and show the underlying AdColony rewarded ad.
 */
public class AdColonyRewardedAd implements IAdColonyRewardedAd
{
    private IMediationRewardedLoadListener loadListener;
    private IMediationRewardedShowListener showListener;
    private AdColonyInterstitial rewardedAd;

    /**
     * Rewards do not come through this listener; they arrive through the callback registered in
     * showAd.
     */
    private final AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener()
    {
        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial)
        {
            // The fill is stored before notifying, so a show started from inside onLoaded already
            // finds the ad.
            rewardedAd = adColonyInterstitial;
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
        return rewardedAd != null && !rewardedAd.isExpired();
    }

    /**
     * Forwards only rewards marked successful and ignores failed ones. It reads showListener at
     * call time, so it reports to the listener stored by the latest showAd.
     */
    private void onRewarded(@NonNull AdColonyReward reward)
    {
        if(reward.success())
        {
            showListener.onUserRewarded(new AdColonyRewardResult(reward));
        }
    }

    @Override
    public void loadAd(
        @NonNull final RewardedAdRequestData rewardedAdRequestData,
        @NonNull final IMediationRewardedLoadListener loadListener)
    {
        // Each load replaces the stored listener. Results of an earlier request that arrive later
        // go to this newest listener.
        this.loadListener = loadListener;
        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        // The dialog flags come from adapter parameters and are off when a parameter was missing
        // or not "true".
        adOptions.enableConfirmationDialog(rewardedAdRequestData.isConfirmationDialogEnabled());
        adOptions.enableResultsDialog(rewardedAdRequestData.isResultsDialogEnabled());

        final String adm = rewardedAdRequestData.getAdm();
        if(adm != null && !adm.isEmpty())
        {
            adOptions.setOption("adm", adm);
        }

        // This zone id is the one the rewarded adapter already checked against the configured
        // zones.
        AdColony.requestInterstitial(rewardedAdRequestData.getZoneId(), interstitialListener, adOptions);
    }

    @Override
    public void showAd(@NonNull final IMediationRewardedShowListener showListener)
    {
        // The listener is stored before the reward callback is registered, so onRewarded finds it.
        this.showListener = showListener;
        // Registered through the static AdColony API rather than on this ad. It is registered even
        // when the show then fails.
        AdColony.setRewardListener(this::onRewarded);
        if(isAdLoaded())
        {
            rewardedAd.show();
        }
        else
        {
            showListener.onFailed(ShowError.AD_NOT_LOADED, "AdColony Ad is null or has expired");
        }
    }
}
