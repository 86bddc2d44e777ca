/*
 * Entry point for Vungle: reports whether the SDK is ready, initializes it with request data, and
 * creates interstitial or rewarded wrappers for a placement id.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

public interface IVungleAds {
    IVungleInterstitialAd createInterstitial(String placementId);

    IVungleRewardedAd createRewarded(String placementId);

    boolean isSdkInitialized();

    void initialize(Context context, InitializationRequestData initializationData, IMediationInitializationListener listener);
}
