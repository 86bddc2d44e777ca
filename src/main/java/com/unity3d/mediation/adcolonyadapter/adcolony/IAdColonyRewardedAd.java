/*
 * Rewarded counterpart whose load takes RewardedAdRequestData, so the zone and the dialog flags
 * travel together.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

public interface IAdColonyRewardedAd {
    void loadAd(RewardedAdRequestData requestData, IMediationRewardedLoadListener loadListener);

    void showAd(IMediationRewardedShowListener showListener);
}
