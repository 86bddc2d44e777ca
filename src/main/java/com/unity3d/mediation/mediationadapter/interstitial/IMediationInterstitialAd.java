/*
 * One interstitial from an adapter: load it, show it in a context, and name its source instance.
 */
package com.unity3d.mediation.mediationadapter.interstitial;

import android.content.Context;

public interface IMediationInterstitialAd {
    void load(IMediationInterstitialLoadListener loadListener);

    void show(Context context, IMediationInterstitialShowListener showListener);

    String getAdSourceInstance();
}
