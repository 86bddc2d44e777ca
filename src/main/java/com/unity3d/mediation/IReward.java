package com.unity3d.mediation;

/**
 * The reward handed to the app when a rewarded ad completes.
 */
public interface IReward {
    String getType();

    String getAmount();
}
