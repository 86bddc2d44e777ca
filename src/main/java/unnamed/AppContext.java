/*
 * Eager singleton facade over FissionManager with no state of its own. Nearly every method fetches
 * the manager and forwards to one of its methods or fields. Many entry points are aliases: four
 * static getters return the same instance, and pairs such as beginFission/refresh or
 * removeListener/unregister reach the same manager call. Only getAppId and getConfig go elsewhere,
 * to SdkConfig and FissionSettings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;
import com.im.pro.share.data.ShareBase;

import java.util.List;

public class AppContext {
    /**
     * Shares FissionManager's log tag; LOG_TAG is the same value again.
     */
    public static final String TAG = FissionManager.TAG;
    public static final String LOG_TAG = TAG;

    private static final AppContext instance = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static AppContext get() {
        return instance;
    }

    public static AppContext getController() {
        return instance;
    }

    public static AppContext getFission() {
        return instance;
    }

    /**
     * Looked up through FissionManager.getInstance on every call rather than stored in a field.
     */
    private static FissionManager manager() {
        return FissionManager.getInstance();
    }

    public Context getContext() {
        return manager().getContext();
    }

    public boolean isReady() {
        // Reads the manager's initialized field directly instead of calling a method.
        return manager().initialized;
    }

    public String getAppId() {
        // The context comes from the manager, so this result depends on the manager already
        // holding one.
        return SdkConfig.getInstance(getContext()).getAppId();
    }

    public String getUserId() {
        return manager().rewardStore.getUuid();
    }

    public ShareBase getShareInfo() {
        return manager().getRewardData();
    }

    public void record(int code, String json) {
        manager().onLoadError(code, json);
    }

    public void notifyChanged() {
        manager().onBalanceChanged();
    }

    public boolean isLargeScreen() {
        // Masks screenLayout down to its size bits. LARGE and XLARGE pass the >= test, while
        // SMALL, NORMAL and UNDEFINED (size bits zero) fail it.
        int size = getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public FissionSettings getConfig() {
        return FissionSettings.getInstance();
    }

    public boolean isEnabled() {
        return manager().isEnabled();
    }

    public boolean isCrossEnabled() {
        return manager().hasReward();
    }

    public FissionLocalData getLocalData() {
        return manager().buildLocalData();
    }

    public FissionReward getReward(int type) {
        return manager().getRewardAt(type);
    }

    public int getNotifyType() {
        // The notify type is simply the manager's reward count.
        return manager().getRewardCount();
    }

    public void markNotifyShown() {
        // Marking the notice as shown is done by the manager's release call.
        manager().release();
    }

    public void beginFission() {
        manager().refreshRewards();
    }

    public void refresh() {
        manager().refreshRewards();
    }

    public void onStepChanged(int step) {
        manager().setState(step);
    }

    public void startFission(int source, Activity activity, String shareText) {
        manager().showShareDialog(source, activity, shareText);
    }

    public void claimReward(FissionReward reward) {
        manager().handleReward(reward);
    }

    public boolean withdraw() {
        // This overload only asks the manager to consume a cross entry and returns whether that
        // worked. The two-argument overload instead starts a withdraw request whose outcome
        // arrives through the callback.
        return manager().tryConsumeCross();
    }

    public void withdraw(String account, WithdrawCallback callback) {
        manager().requestWithdraw(account, callback);
    }

    public List<CrossData> getCrossList() {
        return manager().getCrossDataList();
    }

    public void selectCross(int id) {
        // Reaches past the manager into its balanceManager field.
        manager().balanceManager.selectCross(id);
    }

    public void addCallback(AdEvent callback) {
        manager().addCallback(callback);
    }

    public void addCallback(LoadCallback callback) {
        // A LoadCallback goes to setListener and is removed with removeListener, while AdEvent
        // callbacks use addCallback and removeCallback.
        manager().setListener(callback);
    }

    public void addListener(AdEvent callback) {
        manager().addCallback(callback);
    }

    public void removeListener(AdEvent callback) {
        manager().removeCallback(callback);
    }

    public void unregister(AdEvent callback) {
        manager().removeCallback(callback);
    }

    public void unregister(LoadCallback callback) {
        manager().removeListener(callback);
    }

    public void onRewardResult(boolean success, int type, String message) {
        manager().postResult(success, type, message);
    }

    public void onRewardsCleared() {
        manager().flushPending();
    }
}
