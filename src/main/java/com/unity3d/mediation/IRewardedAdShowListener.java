/*
 * Display callbacks for a rewarded ad, matching the interstitial ones plus onUserRewarded carrying
 * the granted IReward.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd rewardedAd);

    void onRewardedClicked(RewardedAd rewardedAd);

    void onRewardedClosed(RewardedAd rewardedAd);

    void onRewardedFailedShow(RewardedAd rewardedAd, ShowError error, String message);

    void onUserRewarded(RewardedAd rewardedAd, IReward reward);
}
