/*
 * Keeps reward state built from JSON responses that handleEvent routes by id. Each handler checks
 * a status field and logs tracking events, and most pass the payload on to parseRewards.
 * parseRewards stores each reward that still has unrewarded items in rewardsById by type, then
 * updates level and ratio in the inherited settings. processPendingRewards and resetRewards settle
 * the externally supplied rewardRecords against that map, report success or failure per record to
 * AppContext, and clear the list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.im.fission.ConstantStrings;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;
import com.im.pro.share.data.RewardSnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FissionRewardManager extends SettingsStore {

    /**
     * Reward type to parsed reward, holding only rewards that still have unrewarded items; entries
     * are removed once a matching record is settled.
     */
    private Map<Integer, FissionReward>    rewardsById  = new HashMap<>();
    /**
     * Same list object the caller passed to setRewardRecords; clear() here empties the caller's
     * list too.
     */
    private List<RewardSnapshot>             rewardRecords;
    /**
     * Last rewarded balance per reward type, overwritten on each parse.
     */
    private Map<Integer, Double>           balancesByType = new HashMap<>();
    private FissionLocalData localData;

    public FissionRewardManager(Context context) {
        super(context);
    }

    /**
     * Does nothing, and leaves the records in place, when no pending rewards exist. Otherwise
     * settles each record whose type has a pending reward, then clears all records, matched or
     * not.
     */
    private void processPendingRewards() {
        if (rewardsById == null || rewardsById.size() < 1) {
            return;
        }
        if (rewardRecords == null || rewardRecords.size() < 1) {
            DebugLog.warn(ConstantStrings.get(""));
            return;
        }

        for (RewardSnapshot rewardRecord : rewardRecords) {
            int rewardType = rewardRecord.getRewardType();
            FissionReward fissionReward = rewardsById.get(rewardType);
            if (fissionReward != null) {
                DebugLog.info(ConstantStrings.get(""), ConstantStrings.get("") + fissionReward.toString()
                      + ConstantStrings.get(""));
                EventTracker.sendEvent(rewardType, String.valueOf(fissionReward.getUnrewardList().size()));
                // Removing the entry means a second record of the same type in this pass finds
                // nothing and is not reported twice.
                rewardsById.remove(rewardType);
                AppContext.get().onRewardResult(true, rewardType, ConstantStrings.get(""));
            }
        }
        rewardRecords.clear();
    }

    private void handleBalanceResult(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String jsonData = jsonObject.optString(ConstantStrings.get(""));
            String errorMessage = jsonObject.optString(ConstantStrings.get(""));
            if (!ConstantStrings.get("").equals(jsonData)) {
                EventTracker.logShow(5, errorMessage);
            }
            if (ConstantStrings.get("").equals(jsonData)) {
                String levelRatioJson = jsonObject.optString(ConstantStrings.get(""));
                DebugLog.debug(ConstantStrings.get(""),
                      ConstantStrings.get("") + levelRatioJson);
                // Returns early so that only one tracking event is sent for this response.
                if (TextUtils.isEmpty(levelRatioJson)) {
                    EventTracker.sendEvent(jsonData, ConstantStrings.get(""));
                    return;
                } else {
                    JSONObject levelRatioObject = new JSONObject(levelRatioJson);
                    // A missing ratio field yields 0, which is still stored.
                    double levelRatio = levelRatioObject.optDouble(ConstantStrings.get(""), 0);
                    setRatio(levelRatio);
                }

            } else {
                DebugLog.debug(ConstantStrings.get(""),
                      ConstantStrings.get("") + errorMessage);
            }
            EventTracker.sendEvent(jsonData, errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the reason is empty or lacks the marker substring. It drops all pending
     * rewards and reports failure with that reason for every record.
     */
    private void resetRewards(final String value) {
        if (TextUtils.isEmpty(value)
              || !value.contains(ConstantStrings.get(""))) {
            if (rewardsById != null) {
                rewardsById.clear();
            }
            if (rewardRecords != null) {
                for (RewardSnapshot rewardRecord : rewardRecords) {
                    int rewardType = rewardRecord.getRewardType();
                    AppContext.get().onRewardResult(false, rewardType, value);
                }
                rewardRecords.clear();
            }
        }
    }

    private void parseRewards(final String jsonResult) {
        if (TextUtils.isEmpty(jsonResult)) {
            return;
        }
        try {
            JSONObject fissionData = new JSONObject(jsonResult);
            double fissionAmount = fissionData.optDouble(ConstantStrings.get(""), 0);
            JSONArray rewardArray = fissionData.optJSONArray(ConstantStrings.get(""));
            // Without a reward array nothing changes: no level, ratio or AppContext callback.
            if (rewardArray == null) {
                return;
            }
            DebugLog.debug(ConstantStrings.get(""), "\n\n");
            DebugLog.debug(ConstantStrings.get(""),
                  ConstantStrings.get(""));
            int level = 0;
            for (int index = 0; index < rewardArray.length(); index++) {
                JSONObject jsonReward = rewardArray.optJSONObject(index);
                FissionReward reward = new FissionReward().parseFromJson(jsonReward);
                // A null parse aborts the whole method. Entries stored before it stay, but level,
                // ratio and onRewardsCleared are skipped.
                if (reward == null) {
                    return;
                }
                int rewardType = reward.getRewardType();
                double rewardAmount = reward.getRewardedBalance();

                if (reward.hasUnRewardAvailable()) {
                    DebugLog.debug(ConstantStrings.get(""),
                          ConstantStrings.get("")
                                + reward);
                    putReward(rewardType, reward);
                } else {
                    DebugLog.info(ConstantStrings.get(""),
                          ConstantStrings.get("") + reward);
                }
                balancesByType.put(rewardType, rewardAmount);
                // Level comes from the type-3 reward's rewarded count. If the array has no type-3
                // entry, level is 0; with types 1 and 3 (count 2), level becomes 2.
                if (rewardType == 3) {
                    level = reward.getRewardedCount();
                }
            }
            DebugLog.debug(ConstantStrings.get(""),
                  ConstantStrings.get(""));
            setLevel(level);
            setRatio(fissionAmount);
            AppContext.get().onRewardsCleared();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putReward(int rewardType, FissionReward reward) {
        rewardsById.put(rewardType, reward);
    }

    /**
     * Ids other than 1 to 5 are ignored.
     */
    public void handleEvent(int eventId, String data) {
        switch (eventId) {
            case 1: {
                handleUserInfo(data);//登录
                break;
            }
            case 2: {
                handleOrderResult(data);//订单No查询结果
                break;
            }
            case 3: {
                handleRewardsUpdate(data);//奖励更新时的回调
                break;
            }
            case 4: {
                handleRewardResult(data);//领取奖励结果
                break;
            }
            case 5: {
                handleBalanceResult(data);//余额查询结果
                break;
            }
        }
    }


    public void setRewardRecords(final List<RewardSnapshot> rewardRecords) {
        this.rewardRecords = rewardRecords;
    }

    protected void handleRewardResult(final String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        DebugLog.debug(ConstantStrings.get(""), "\n\n");
        DebugLog.debug(ConstantStrings.get(""),
              ConstantStrings.get(""));
        try {
            JSONObject jsonObject = new JSONObject(response);
            String jsonData = jsonObject.optString(ConstantStrings.get(""));
            String errorMessage = jsonObject.optString(ConstantStrings.get(""));
            String doWhat       = jsonObject.optString(ConstantStrings.get(""));
            if (!ConstantStrings.get("").equals(doWhat)) {
                EventTracker.logShow(4, errorMessage);
            }
            // With no data payload, the error message becomes the failure reason for all pending
            // records.
            if (TextUtils.isEmpty(jsonData)) {
                resetRewards(errorMessage);
                return;
            }
            JSONObject rewardRoot = new JSONObject(jsonData);
            int resultCode = rewardRoot.optInt(ConstantStrings.get(""));
            double rewardedAmount = rewardRoot.optDouble(ConstantStrings.get(""), 0);
            // 200 settles records against the rewards from the previous parse before this payload
            // is parsed. 701 only logs. Any other code, including 0 when the field is absent,
            // fails all records with a reason built from the code and message.
            if (resultCode == 200) {
                processPendingRewards();
            } else if (resultCode == 701) {
                DebugLog.debug(ConstantStrings.get(""),
                      ConstantStrings.get("") + errorMessage);
            } else {
                resetRewards(ConstantStrings.get("")
                      + resultCode + ConstantStrings.get("") + errorMessage);
            }
            rewardRoot.optString(ConstantStrings.get(""));
            // Runs for all three result codes, so new pending rewards from this payload are stored
            // after settlement.
            parseRewards(jsonData);
        } catch (JSONException e) {
            // A malformed payload fails all records, using the exception message as the reason.
            resetRewards(e.getLocalizedMessage());
            e.printStackTrace();
        }
        DebugLog.debug(ConstantStrings.get(""),
              ConstantStrings.get(""));
    }

    protected void handleUserInfo(final String jsonResult) {
        if (TextUtils.isEmpty(jsonResult)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            String jsonData = jsonObject.optString(ConstantStrings.get(""));
            String errorMessage = jsonObject.optString(ConstantStrings.get(""));
            JSONObject userData = jsonObject.optJSONObject(ConstantStrings.get(""));
            // Without a user object, the method returns before any view event is logged or
            // accountName is changed.
            if (userData == null) {
                return;
            }

            if (ConstantStrings.get("").equals(jsonData)) {
                EventTracker.logView(1, "");
            } else {
                EventTracker.logView(2, errorMessage);
                EventTracker.logShow(1, errorMessage);
            }
            // accountName is inherited from SettingsStore.
            accountName = userData.optString(ConstantStrings.get(""));
            DebugLog.debug(ConstantStrings.get(""),
                  ConstantStrings.get(""));
            DebugLog.debug(ConstantStrings.get(""),
                  ConstantStrings.get(""));
            DebugLog.debug(ConstantStrings.get(""),
                  ConstantStrings.get("") + accountName);
            DebugLog.debug(ConstantStrings.get(""),
                  ConstantStrings.get(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空类型4的奖励记录
     */
    public void clearType4Reward() {
        this.rewardsById.remove(4);
    }

    /**
     * Returns the live map, so changes by callers alter this manager's pending rewards.
     */
    public Map<Integer, FissionReward> getRewardsById() {
        return rewardsById;
    }

    protected void handleRewardsUpdate(final String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String jsonData = jsonObject.optString(ConstantStrings.get(""));
            if (!ConstantStrings.get("").equals(jsonData)) {
                EventTracker.logShow(3, jsonObject.optString(ConstantStrings.get("")));
            }
            // The rewards payload is a nested string field; if it is absent the empty string makes
            // parseRewards return at once.
            parseRewards(jsonObject.optString(ConstantStrings.get("")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void handleOrderResult(final String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        // Runs for any non-empty response, before parsing, so it happens even if the JSON turns
        // out to be malformed.
        enableFlag();
        DebugLog.debug(ConstantStrings.get(""), "\n\n");
        DebugLog.debug(ConstantStrings.get(""),
              ConstantStrings.get(""));
        try {
            JSONObject jsonObject = new JSONObject(response);
            String jsonData = jsonObject.optString(ConstantStrings.get(""));
            String doWhat = jsonObject.optString(ConstantStrings.get(""));
            if (!ConstantStrings.get("").equals(doWhat)) {
                EventTracker.logShow(2, jsonObject.optString(ConstantStrings.get("")));
            }
            if (TextUtils.isEmpty(jsonData)) {
                return;
            }
            JSONObject data = new JSONObject(jsonData);
            int code = data.optInt(ConstantStrings.get(""));
            // 20000 logs a skip with id 1; any other code, including 0 for a missing field, logs
            // id 2 with the code.
            if (code == 20000) {
                EventTracker.logSkip(1, "");
            } else {
                EventTracker.logSkip(2, String.valueOf(code));
            }
            data.optString(ConstantStrings.get(""));
            parseRewards(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugLog.debug(ConstantStrings.get(""),
              ConstantStrings.get(""));
    }

    /**
     * Created on first call and the same instance is returned afterward.
     */
    public FissionLocalData getLocalData() {
        if (localData == null) {
            localData = new FissionLocalData();
        }
        return localData;
    }
}
