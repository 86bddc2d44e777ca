/*
 * One Vungle interstitial whose load takes no placement id; the placement goes to
 * IVungleAds.createInterstitial, and load and show each get their own listener.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

public interface IVungleInterstitialAd {
    void loadAd(IMediationInterstitialLoadListener loadListener);

    void showAd(IMediationInterstitialShowListener showListener);
}
