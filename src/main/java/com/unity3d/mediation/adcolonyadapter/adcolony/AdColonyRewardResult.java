package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

/**
 * AdColony implementation of {@link IMediationReward} which stores the reward information
 * essential for delivering a reward to the user.
 */
public class AdColonyRewardResult implements IMediationReward
{
    private final AdColonyReward adColonyReward;

    public AdColonyRewardResult(@NonNull final AdColonyReward adColonyReward)
    {
        this.adColonyReward = adColonyReward;
    }

    @NonNull
    @Override
    public String getAmount()
    {
        // The integer amount is turned into a string, for example 5 becomes "5".
        final int value = adColonyReward.getRewardAmount();
        return String.valueOf(value);
    }

    @NonNull
    @Override
    public String getType()
    {
        // Returns the reward name exactly as the SDK gives it.
        return adColonyReward.getRewardName();
    }
}
