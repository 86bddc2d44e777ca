/*
 * A reward an adapter grants, with amount and type as strings.
 */
package com.unity3d.mediation.mediationadapter.rewarded;

public interface IMediationReward {
    String getAmount();

    String getType();
}
