/*
 * Entry point for AdColony use: creates interstitial and rewarded wrappers, runs initialization
 * with request data and checks zone ids.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

public interface IAdColonyAds {
    IAdColonyInterstitialAd createInterstitial();

    IAdColonyRewardedAd createRewarded();

    /**
     * Both initialization methods report through the same listener type, whose onFailed carries an
     * AdapterInitializationError.
     */
    void ensureInitialization(Context context, RequestData requestData, IMediationInitializationListener listener);

    void initialize(Context context, RequestData requestData, IMediationInitializationListener listener);

    boolean isInvalidZoneId(String zoneId);
}
