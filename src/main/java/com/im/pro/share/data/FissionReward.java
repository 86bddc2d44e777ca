/*
 * Models a reward summary parsed from JSON: totals for rewarded and unrewarded amounts, plus the
 * list of individual rewards not yet granted. FissionReward.parseFromJson reads the scalar totals
 * and then builds one Reward per object in the array. RewardSnapshot later copies the IDs and
 * balances out of that list.
 */
package com.im.pro.share.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.im.fission.ConstantStrings;

import org.json.JSONArray;
import org.json.JSONObject;

public class FissionReward implements Serializable {
    public int rewardType;
    public double rewardedBalance;
    public int rewardedCount;
    public double unrewardBalance;
    public int unrewardCount;
    /**
     * Starts empty and is not replaced in this class, so parsing only appends; calling
     * parseFromJson twice on one instance keeps the first batch as well.
     */
    public List<Reward> unrewardList = new ArrayList<>();

    public static class Reward implements Serializable {
        public long rewardAtTime;
        public double rewardBalance;
        public int rewardID;

        public long getRewardAtTime() {
            return this.rewardAtTime;
        }

        public double getRewardBalance() {
            return this.rewardBalance;
        }

        public int getRewardID() {
            return this.rewardID;
        }

        /**
         * Returns null only for null input, which lets the caller skip array slots that are not
         * JSON objects. A missing balance key becomes NaN, since optDouble without a fallback
         * returns NaN, while a missing ID or time becomes 0.
         */
        public Reward parseFromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            this.rewardID = json.optInt(ConstantStrings.get(""));
            this.rewardBalance = json.optDouble(ConstantStrings.get(""));
            this.rewardAtTime = json.optLong(ConstantStrings.get(""));
            return this;
        }

        @Override
        public String toString() {
            return ConstantStrings.get("") + this.rewardID + ConstantStrings.get("") + this.rewardBalance + ConstantStrings.get("") + this.rewardAtTime + "";
        }
    }

    public int getRewardType() {
        return this.rewardType;
    }

    public double getRewardedBalance() {
        return this.rewardedBalance;
    }

    public int getRewardedCount() {
        return this.rewardedCount;
    }

    public double getUnrewardBalance() {
        return this.unrewardBalance;
    }

    public int getUnrewardCount() {
        return this.unrewardCount;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this object.
     */
    public List<Reward> getUnrewardList() {
        return this.unrewardList;
    }

    /**
     * Looks only at the list and not at unrewardCount, so a count of 3 with an empty list still
     * yields false.
     */
    public boolean hasUnRewardAvailable() {
        List<Reward> list = this.unrewardList;
        if (list == null || list.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Unlike Reward.parseFromJson, a null input returns this unchanged rather than null. Missing
     * numeric keys fall back to 0.
     */
    public FissionReward parseFromJson(JSONObject json) {
        if (json == null) {
            return this;
        }
        this.rewardType = json.optInt(ConstantStrings.get(""));
        this.rewardedCount = json.optInt(ConstantStrings.get(""), 0);
        this.rewardedBalance = json.optDouble(ConstantStrings.get(""), 0.0d);
        this.unrewardCount = json.optInt(ConstantStrings.get(""), 0);
        this.unrewardBalance = json.optDouble(ConstantStrings.get(""), 0.0d);
        JSONArray array = json.optJSONArray(ConstantStrings.get(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and
                // parseFromJson then returns null, so such elements are skipped.
                Reward reward = new Reward().parseFromJson(array.optJSONObject(i));
                if (reward != null) {
                    this.unrewardList.add(reward);
                }
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return ConstantStrings.get("") + this.rewardType + ConstantStrings.get("") + this.rewardedCount + ConstantStrings.get("") + this.rewardedBalance + ConstantStrings.get("") + this.unrewardCount + ConstantStrings.get("") + this.unrewardBalance + ConstantStrings.get("") + this.unrewardList + "";
    }
}
