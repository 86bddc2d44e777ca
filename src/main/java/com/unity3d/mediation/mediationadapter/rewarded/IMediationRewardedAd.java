/*
 * One rewarded ad from an adapter: load it, show it in a context, and name its source instance.
 */
package com.unity3d.mediation.mediationadapter.rewarded;

import android.content.Context;

public interface IMediationRewardedAd {
    void load(IMediationRewardedLoadListener loadListener);

    void show(Context context, IMediationRewardedShowListener showListener);

    String getAdSourceInstance();
}
