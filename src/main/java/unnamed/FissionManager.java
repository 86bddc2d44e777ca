/*
 * Singleton on top of RewardManager that runs a share-and-reward flow. It shows a share dialog
 * whose text ends with the stored account name, and it turns incoming FissionReward objects into
 * RewardSnapshot records that are either credited at once or stored and reported. It also passes
 * balance, cross-data and launch-count queries through. The stores, client, handler and listeners
 * it uses are not declared here and are shared by every method. Share outcomes go to the single
 * LoadCallback in shareCallback, so setListener must come before showShareDialog or results are
 * only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.im.fission.ConstantStrings;
import com.im.pro.share.adapter.ShareChannelDialog;
import com.im.pro.share.adapter.ShareTargetLoader;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;
import com.im.pro.share.data.RewardSnapshot;
import com.im.pro.share.data.ShareTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FissionManager extends RewardManager {
    /**
     * Volatile so a thread that passes the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile FissionManager instance;
    public static final String TAG = ConstantStrings.decode("");

    private FissionManager() {}

    /**
     * Posts notifyComplete to mainHandler after a fixed 500 ms when a callback is set; otherwise
     * it only logs.
     */
    private void notifyCompleteLater(int delay) {
        if (shareCallback != null) {
            mainHandler.postDelayed(this::notifyComplete, 500L);
        } else {
            DebugLog.d(TAG, ConstantStrings.decode(""));
        }
    }

    private void notifyComplete() {
        LoadCallback callback = shareCallback;
        if (callback != null) {
            callback.onComplete();
        }
    }

    public static FissionManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (FissionManager.class) {
                if (instance == null) {
                    instance = new FissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Codes used in this class: 100 for a null activity, 101 for a missing account name, and 102
     * for loader errors or an unlaunched share.
     */
    private void notifyFailure(int errorCode, String message) {
        LoadCallback callback = shareCallback;
        if (callback != null) {
            callback.onError(errorCode, message);
        } else {
            DebugLog.d(TAG, ConstantStrings.decode(""));
        }
    }

    public FissionLocalData buildLocalData() {
        double minimumWithdrawBalance = FissionSettings.getInstance().getMinimumWithdrawBalance();
        hasReward();
        // Rewarded balance adds the store ratio to the extra balance, so a ratio of 1.5 with an
        // extra of 0.5 gives 2.0.
        double rewardedBalance = rewardStore.getRatio() + balanceManager.getExtraBalance();
        int rewardedCount = rewardStore.getLevel();

        return rewardStore.getLocalData()
                .setMinimumWithdrawBalance(minimumWithdrawBalance)
                .setRewardedBalance(rewardedBalance)
                .setRewardedCount(rewardedCount);
    }

    public void setState(int state) {
        balanceManager.setState(state);
    }

    /**
     * Checks the activity and account name first, then builds the text, configures a
     * ShareTargetLoader and shows a ShareChannelDialog over its targets.
     */
    public void showShareDialog(int sourceType, Activity activity, String shareContent) {
        if (activity == null) {
            String errorMsg = ConstantStrings.decode("");
            DebugLog.e(TAG, errorMsg);
            notifyFailure(100, errorMsg);
            return;
        }

        String shortUrl = rewardStore.getAccountName();
        if (TextUtils.isEmpty(shortUrl)) {
            String errorMsg = ConstantStrings.decode("");
            DebugLog.e(TAG, errorMsg);
            notifyFailure(101, errorMsg);
            client.reportLaunch(context);
            return;
        }

        // Share text is the content, a newline, then the account name: "Join us" and "ab12" give
        // "Join us\nab12".
        String fullUrl = shareContent + "\n" + shortUrl;
        ShareTargetLoader shareLoader = new ShareTargetLoader(activity, ConstantStrings.decode(""));
        shareLoader.setText(fullUrl);
        
        shareLoader.setErrorCallback(new ShareTargetLoader.ErrorCallback() {
            @Override
            public void onError(String message) {
                EventTracker.logShow(message);
                notifyFailure(102, message);
            }
        });

        shareLoader.setPreferredPackages(Arrays.asList(
                ConstantStrings.decode(""),
                ConstantStrings.decode(""),
                ConstantStrings.decode(""),
                ConstantStrings.decode("")
        ));

        List<ShareTarget> shareTargets = shareLoader.getShareTargets();
        ShareChannelDialog dialog = new ShareChannelDialog(activity, shareTargets);
        dialog.setSourceType(sourceType);
        
        dialog.setListener(new ShareChannelDialog.DialogListener() {
            @Override
            public void onChannelChosen(boolean launched, ShareTarget shareTarget) {
                DebugLog.d(ConstantStrings.decode(""),
                        ConstantStrings.decode("") + launched);

                // A choice that did not launch counts as failure 102, the same code the loader's
                // error callback uses; a launch leads to completion 500 ms later.
                if (!launched) {
                    FissionManager.this.notifyFailure(102, ConstantStrings.decode(""));
                    return;
                }

                FissionManager.this.notifyCompleteLater(200);
            }

            @Override
            public void onCancel() {}
        });

        dialog.show();
    }


    /**
     * A null reward or a null snapshot leaves both lists empty, so nothing happens; otherwise the
     * single snapshot lands in exactly one list.
     */
    public void handleReward(FissionReward reward) {
        if (reward == null) {
            return;
        }

        List<RewardSnapshot> pendingRewards = new ArrayList<>();
        List<RewardSnapshot> immediateRewards = new ArrayList<>();
        RewardSnapshot snapshot = RewardSnapshot.fromReward(reward);
        int rewardType = 0;

        if (snapshot != null) {
            DebugLog.i(TAG, ConstantStrings.decode("") + snapshot.toString());
            rewardType = snapshot.getRewardType();

            // type 4 goes straight to the balance manager, the rest is submitted
            if (rewardType == 4) {
                immediateRewards.add(snapshot);
            } else {
                pendingRewards.add(snapshot);
                if (DebugLog.isEnabled()) {
                    // The debug log numbers balances after the reward's rewardedCount: with
                    // rewardedCount 3 and two balances, the lines are numbered 4 and 5.
                    int logIndex = reward.rewardedCount;
                    List balances = snapshot.getRewardBalances();
                    for (int i = 0; i < balances.size(); ++i) {
                        ++logIndex;
                        DebugLog.d(TAG, ConstantStrings.decode("") + logIndex + 
                                ConstantStrings.decode("") + balances.get(i));
                    }
                }
            }
        }

        if (immediateRewards.size() > 0) {
            balanceManager.creditRewards(immediateRewards);
        }

        if (pendingRewards.size() > 0) {
            // Offline, the pending snapshot is neither stored nor reported, and a false result
            // with its reward type is posted instead.
            if (!NetworkUtils.isConnected(context)) {
                FissionManager.getInstance().postResult(false, rewardType, ConstantStrings.decode(""));
                return;
            }

            rewardStore.setRewardRecords(pendingRewards);
            client.reportBatch(context, pendingRewards);
        }
    }

    public void requestWithdraw(String account, WithdrawCallback callback) {
        client.reportEvent(context, account, callback);
    }

    /**
     * Only one callback is kept, and a new one replaces it; null is ignored, so clearing goes
     * through removeListener.
     */
    public void setListener(LoadCallback listener) {
        if (listener != null) {
            shareCallback = listener;
        }
    }

    /**
     * Adds each callback once, but every call, repeated ones included, immediately gets
     * onSwitchChanged with the current hasRewardBalance.
     */
    public void addCallback(AdEvent callback) {
        if (callback == null) {
            return;
        }
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
        callback.onSwitchChanged(hasRewardBalance);
    }

    /**
     * Stops early when checkAvailable fails; after requesting rewards and refreshing balances, the
     * startup report is sent only when flushPending returns false.
     */
    public void refreshRewards() {
        if (!checkAvailable()) {
            return;
        }
        requestReward();
        balanceManager.refresh();
        
        if (flushPending()) {
            return;
        }
        client.reportStartup(context);
    }

    public String getInviteCode() {
        return rewardStore.getAccountName();
    }

    public List<CrossData> getCrossDataList() {
        return balanceManager.getCrossDataList();
    }

    public int getRewardCount() {
        return launchCounter.computeLaunchState();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns false when the poll gives null; otherwise it posts the polled CrossData and returns
     * true.
     */
    public boolean tryConsumeCross() {
        CrossData crossData = balanceManager.pollCrossData();
        if (crossData == null) {
            return false;
        }
        postCrossData(crossData);
        return true;
    }

    public void clearPending() {
        balanceManager.clearPending();
    }

    public void setCountdown(int seconds) {
        balanceManager.setCountdown(seconds);
    }

    /**
     * Any exception while fetching yields null instead of propagating.
     */
    public FissionReward getRewardAt(int index) {
        try {
            return rewardStore.getRewardsById().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clears shareCallback only when given the exact instance it holds; null or any other listener
     * leaves it unchanged.
     */
    public void removeListener(LoadCallback listener) {
        if (shareCallback == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        LoadCallback current = shareCallback;
        if (current != listener) {
            return;
        }
        shareCallback = null;
    }

    public void removeCallback(AdEvent callback) {
        if (listeners == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (!listeners.contains(callback)) {
            return;
        }
        listeners.remove(callback);
    }

    public String getShareContent() {
        return getRewardData() == null ? null : getRewardData().getMessage();
    }

    public void release() {
        launchCounter.recordLaunch();
    }
}
