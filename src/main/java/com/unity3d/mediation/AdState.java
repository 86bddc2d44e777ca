package com.unity3d.mediation;

/**
 * Life cycle of one ad unit: RewardedAd and InterstitialAd move through these states.
 */
public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
