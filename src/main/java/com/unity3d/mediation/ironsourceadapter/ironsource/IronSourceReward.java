package com.unity3d.mediation.ironsourceadapter.ironsource;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

/**
 * ironSource's demand-only rewarded callback names no amount or type: both are empty.
 */
public class IronSourceReward implements IMediationReward {
    @NonNull
    @Override
    public String getAmount() {
        // Both empty strings satisfy @NonNull, but parsing this amount as an integer throws
        // NumberFormatException.
        return "";
    }

    @NonNull
    @Override
    public String getType() {
        return "";
    }
}
