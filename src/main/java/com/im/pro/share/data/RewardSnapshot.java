/*
 * Captures a FissionReward's type together with the IDs and balances of its pending rewards. The
 * IDs and balances are kept in two parallel lists whose positions match the source list, and the
 * IDs can be emitted as a JSON array.
 */
package com.im.pro.share.data;

import java.util.ArrayList;
import java.util.List;

import com.im.fission.ConstantStrings;

import org.json.JSONArray;

public class RewardSnapshot {
    int rewardType;
    List<Integer> rewardIds = new ArrayList<>();
    List<Double> rewardBalances = new ArrayList<>();

    /**
     * Expects a non-null reward, since its fields are read before any check. Returns null when
     * there are no pending rewards. For rewards with IDs 7 and 9 and balances 1.5 and 2.0, it
     * yields ids [7, 9] and balances [1.5, 2.0].
     */
    public static RewardSnapshot fromReward(FissionReward reward) {
        RewardSnapshot snapshot = new RewardSnapshot();
        int type = reward.rewardType;
        List<FissionReward.Reward> list = reward.unrewardList;
        if (list == null || list.size() < 1) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        List<Double> balances = new ArrayList<>();
        for (FissionReward.Reward item : list) {
            ids.add(item.rewardID);
            balances.add(item.rewardBalance);
        }
        snapshot.rewardType = type;
        snapshot.rewardIds = ids;
        snapshot.rewardBalances = balances;
        return snapshot;
    }

    public List<Double> getRewardBalances() {
        return rewardBalances;
    }

    public int getRewardType() {
        return rewardType;
    }

    /**
     * Emits only the IDs in list order, so the example above gives [7,9]; the balances and type
     * are left out.
     */
    public JSONArray toJsonArray() {
        if (rewardIds == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Integer i : rewardIds) {
            array.put(i.intValue());
        }
        return array;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getRewardIds() {
        return rewardIds;
    }

    @Override
    public String toString() {
        return ConstantStrings.get("") + rewardType + ConstantStrings.get("") + rewardIds + "";
    }
}
