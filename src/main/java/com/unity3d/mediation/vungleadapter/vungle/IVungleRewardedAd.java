/*
 * Rewarded counterpart whose load also takes no placement id, which is passed to
 * IVungleAds.createRewarded instead.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

public interface IVungleRewardedAd {
    void loadAd(IMediationRewardedLoadListener loadListener);

    void showAd(IMediationRewardedShowListener showListener);
}
