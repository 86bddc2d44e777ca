/*
 * A reward's type and amount, both given as strings rather than numbers.
 */
package com.unity3d.mediation;

public interface IReward {
    String getType();

    String getAmount();
}
