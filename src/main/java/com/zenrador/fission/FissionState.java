/*
 * Persists fission progress in a named preference store: the first-open time, the last daily-claim
 * time and a cached balance. The daily methods read a stored timestamp, check it with
 * TimeUtils.isValid, and write the current time when it fails. Balances come from the store, from
 * Wallet, or from local share data depending on the method.
 */
package com.zenrador.fission;

import android.content.Context;

import com.im.pro.share.data.FissionLocalData;

import unnamed.AppContext;
import unnamed.DebugLog;
import unnamed.PreferenceStoreFactory;
import unnamed.PrefsStore;
import unnamed.TimeUtils;
import unnamed.Wallet;

/**
 * 裂变相关的状态存储管理类
 * 提供裂变功能中的数据持久化存储和状态管理
 */
public class FissionState {

    // SharedPreferences文件名常量
    private static final String PREF_FILE_NAME = StringHelper.decode("");
    // 每日首次打开时间键名
    private static final String KEY_FIRST_DAY = StringHelper.decode("");
    // 每日领取时间键名
    private static final String KEY_LAST_DAY = StringHelper.decode("");
    // 缓存余额键名
    private static final String KEY_CASH_BALANCE = StringHelper.decode("");

    private Context context;
    PrefsStore store;

    public FissionState(Context context) {
        this.context = context;
        store = PreferenceStoreFactory.getStore(context, PREF_FILE_NAME);
    }

    /**
     * 获取当前现金余额
     * @return 余额金额
     */
    @Deprecated
    public double getCashBalance() {
        return Wallet.getInstance().getBalance();
    }

    /**
     * 保存现金余额到持久化存储
     * @param balance 要存储的余额金额
     */
    public void saveBalance(float balance) {
        store.setFloat(KEY_CASH_BALANCE, balance);
    }

    /**
     * 记录每日打开应用的时间
     * @return 奖励数据存在时为1，否则为0
     */
    public int recordDailyOpen() {
        DebugLog.log(AppContext.TAG, StringHelper.decode(""));

        // 记录的时间无效时写入当前时间
        long firstAt = store.getLong(KEY_FIRST_DAY,0);
        // An absent key reads as 0 and goes through the same validity check.
        if (!TimeUtils.isValid(firstAt)) {
            store.setLong(KEY_FIRST_DAY, System.currentTimeMillis());
        }
        // 获取奖励数据
        Object reward = AppContext.getInstance().getReward(5);
        // The result depends only on the reward lookup, not on whether a time was just written.
        int show = reward != null ? 1 : 0;
        DebugLog.log(AppContext.TAG, StringHelper.decode("") + show);

        return show;
    }

    /**
     * 尝试领取每日奖励
     * @return 是否可以领取奖励 true-可以领取，false-今日已领取
     */
    public boolean claimDailyReward() {
        if(store != null){
            long lastAt = store.getLong(KEY_LAST_DAY,0);
            // 检查今日是否已领取
            if(!TimeUtils.isValid(lastAt)){
                // true means this call recorded the claim time; a null store always yields false.
                store.commitLong(KEY_LAST_DAY,System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }

    /**
     * 获取缓存的余额数据
     */
    public double getStoredBalance() {
        // Stored as a float and widened to double, defaulting to 0 when nothing was saved.
        return store.getFloat(KEY_CASH_BALANCE, 0F);
    }

    /**
     * 获取最低提现金额
     */
    public double getMinimumWithdraw() {
        FissionLocalData data = AppContext.getInstance().getLocalData();
        // Falls back to 150 when no local data is loaded.
        return data != null ? data.getMinimumWithdrawBalance() : 150D;
    }
}
