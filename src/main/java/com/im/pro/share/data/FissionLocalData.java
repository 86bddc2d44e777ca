/*
 * Keeps a user's locally stored reward totals and withdrawal threshold as a serializable bean
 * whose setters return this for chaining.
 */
package com.im.pro.share.data;

import java.io.Serializable;

public class FissionLocalData implements Serializable {
    /**
     * A new instance starts with a threshold of 50.0 and no rewarded balance or count.
     */
    double minimumWithdrawBalance = 50.0;
    double rewardedBalance = 0.0;
    int rewardedCount = 0;

    public FissionLocalData() {
    }

    /**
     * Sets all three values at once, which the no-argument constructor followed by the chained
     * setters also does.
     */
    @Deprecated
    public FissionLocalData(double minimumWithdrawBalance, double rewardedBalance, int rewardedCount) {
        this.minimumWithdrawBalance = minimumWithdrawBalance;
        this.rewardedBalance = rewardedBalance;
        this.rewardedCount = rewardedCount;
    }

    public double getMinimumWithdrawBalance() {
        return this.minimumWithdrawBalance;
    }

    public double getRewardedBalance() {
        return this.rewardedBalance;
    }

    public int getRewardedCount() {
        return this.rewardedCount;
    }

    public FissionLocalData setMinimumWithdrawBalance(double minimumWithdrawBalance) {
        this.minimumWithdrawBalance = minimumWithdrawBalance;
        return this;
    }

    public FissionLocalData setRewardedBalance(double rewardedBalance) {
        this.rewardedBalance = rewardedBalance;
        return this;
    }

    public FissionLocalData setRewardedCount(int rewardedCount) {
        this.rewardedCount = rewardedCount;
        return this;
    }
}
