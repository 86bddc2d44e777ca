package com.zenrador.fission;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.common.page.ShareActivateRewardDialog;
import com.android.common.page.ShareCrossInfoDialog;
import com.android.common.page.ShareFissionInfoDialog;
import com.android.common.page.ShareFissionRewardDialog;
import com.android.common.page.ShareSuccessDialog;
import com.android.common.widget.NotifyParentView;
import com.zenrador.ga.dialog.FissionDialogLauncher;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AdEvent;
import unnamed.AnimationListener;
import unnamed.AppContext;
import unnamed.ConfigHolder;
import unnamed.DebugLog2;
import unnamed.AdEventNotifier;
import unnamed.ForegroundWatcher;
import unnamed.LoadCallback;
import unnamed.NetworkUtils;

public class FissionSharePresenter implements FissionView {

    protected static final String LOG_TAG = StringHelper.decode("");

    protected boolean enabled;
    protected long lastRequestTime;
    protected long cooldownMillis = 20000L;

    protected ForegroundWatcher rewardStore;
    protected FissionState wallet;
    protected ActivityTaskRunner hostView;

    protected double pendingBalance = 0;

    protected AdEvent fissionCallback;
    protected LoadCallback shareCallback;

    protected ConfigHolder formatter = ConfigHolder.getInstance();
    protected List<AnimationListener> animationListeners = new ArrayList<>();

    public static List<ResultCallback> listeners = new ArrayList<>();

    protected FissionSharePresenter() {
    }

    private void showCrossDialog(CrossData data, String prefix) {
        FissionDialogLauncher launcher = new FissionDialogLauncher(hostView.activity);
        launcher.setCrossData(data);
        launcher.show(ShareCrossInfoDialog.class);
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    private void showFissionRewardDialog(FissionReward reward, String prefix) {
        FissionDialogLauncher launcher = new FissionDialogLauncher(hostView.activity);
        launcher.setReward(reward);
        launcher.show(ShareFissionRewardDialog.class);
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    private void showToast(String msg) {
        if (hostView.hasActivity() && !TextUtils.isEmpty(msg)) {
            Toast.makeText(hostView.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void showFissionInfo(String prefix, int notifyType) {
        FissionLocalData data = AppContext.getController().getLocalData();
        if (data == null) {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, prefix + StringHelper.decode(""));
            }
            return;
        }

        double beforeBalance = wallet.getStoredBalance();
        double afterBalance = data.getRewardedBalance() * 1.0;
        DebugLog2.info(LOG_TAG, StringHelper.decode("") + afterBalance);
        wallet.saveBalance((float) afterBalance);

        FissionDialogLauncher launcher = new FissionDialogLauncher(hostView.activity);
        launcher.setFissionInfo(
                data,
                notifyType,
                beforeBalance,
                afterBalance
        );
        launcher.show(ShareFissionInfoDialog.class);
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    private void registerCallbacks() {
        fissionCallback = new AdEvent() {
            @Override
            public void onWithdrawResult(boolean withdrawResult, int stepCount, String inviteUrl) {
                hostView.post(() -> dispatchWithdrawResult(withdrawResult, stepCount, inviteUrl));
            }

            @Override
            public void onCrossData(CrossData data) {
                hostView.post(() -> dispatchCrossData(data));
            }

            @Override
            public void onFissionRewards(Map<Integer, FissionReward> rewards) {
                hostView.post(() -> dispatchRewards(rewards));
                FissionPresenter.getInstance().onRewardsReceived();
            }

            @Override
            public void onFissionRewardBalanceChange() {
                AdEventNotifier.report(this);
            }

            @Override
            public void onSwitchChanged(boolean state) {
                notifyFissionSwitchState();
            }

            private void dispatchRewards(Map<Integer, FissionReward> rewardMap) {
                FissionSharePresenter.this.onFissionRewards(rewardMap);
            }

            private void dispatchWithdrawResult(boolean result, int balance, String message) {
                FissionSharePresenter.this.onWithdrawResult(result, balance, message);
            }

            private void dispatchCrossData(CrossData crossData) {
                showCrossInfo(crossData);
            }
        };

        shareCallback = new LoadCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int shareType, String errorMessage) {
                hostView.post(() -> {
                    showToast(hostView.activity.getString(R.string.share_fis_share_failed));
                });
            }
        };

        AppContext.getController().addCallback(fissionCallback);
        AppContext.getController().addCallback(shareCallback);
    }

    private void scheduleSuccessDialog() {
        hostView.runIfNoDialog(ShareSuccessDialog.class, () -> showSuccessDialog());
    }

    private void showSuccessDialog() {
        FissionDialogLauncher launcher = new FissionDialogLauncher(hostView.activity);
        double requiredAmount = formatter.getScaledValue(wallet.getMinimumWithdraw());
        double currentBalance = formatter.getScaledValue(wallet.getCashBalance());
        launcher.setAmounts(
                ActivityTaskRunner.format2(requiredAmount),
                ActivityTaskRunner.format2(currentBalance)
        );
        launcher.show(ShareSuccessDialog.class);
    }

    private void showActivateRewardDialog(FissionReward reward, String prefix) {
        FissionDialogLauncher launcher = new FissionDialogLauncher(hostView.activity);
        launcher.setReward(reward);
        launcher.show(ShareActivateRewardDialog.class);
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    @Override
    public FissionState getFissionState() {
        return wallet;
    }

    @Override
    public void onProgress(int percent) {
        String invokeTag = StringHelper.decode("") + percent + " ";
        if (!hostView.hasActivity()) {
            return;
        }
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag);
        }

        if (!NetworkUtils.isNetworkAvailable(hostView.activity)) {
            showToast(hostView.activity.getResources().getString(R.string.ji_network_tip));
            return;
        }

        String shareMessage = hostView.activity.getString(R.string.share_fis_share_title, formatter.getValue(16d), formatter.getValue(300d));
        DialogManager.getInstance().showLoading(hostView.activity, 1500);
        AppContext.getController().startFission(percent, DialogManager.getInstance().getTopActivity(hostView.activity), shareMessage);

        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
    }

    public void playRewardAnimation(int count, double amount) {
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, StringHelper.decode("") + amount);
        }

        for (AnimationListener listener : animationListeners) {
            listener.showFissionRewardAnimation(count, amount);
        }
    }

    public void attachActivity(Activity activity) {
        wallet = new FissionState(activity);

        hostView = new ActivityTaskRunner(activity);
        if (DebugLog2.isEnabled()) {
            cooldownMillis = 2000;
        }
        rewardStore = new ForegroundWatcher(activity.getApplicationContext());

        rewardStore.start();
        registerCallbacks();
    }

    @Override
    public void removeCallback(ResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        try {
            // drops every registered entry equal to the given one
            Iterator<ResultCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ResultCallback listener = iterator.next();
                if (listener != null && listener.equals(resultCallback)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {

        }
    }

    public void showCrossInfo(CrossData crossData) {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return;
        }
        if (crossData == null) {
            return;
        }
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + crossData.getId());
        }

        if (isCrossEnabled()) {
            hostView.runIfNoDialog(ShareCrossInfoDialog.class, () -> showCrossDialog(crossData, invokeTag));
        } else {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        }
    }

    public void onFissionRewards(Map<Integer, FissionReward> rewards) {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return;
        }
        if (rewards == null) {
            return;
        }
        if (hostView.hasDialog()) {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return;
        }

        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + rewards.size());
        }

        pendingBalance = 0;

        boolean mainSwitch = isFissionEnabled();
        boolean crossSwitch = isCrossEnabled();

        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + mainSwitch + StringHelper.decode("") + crossSwitch);
        }

        if (mainSwitch) {
            FissionReward reward = rewards.get(2);
            if (reward != null) {
                pendingBalance = reward.getUnrewardBalance();
                hostView.runIfNoDialog(ShareActivateRewardDialog.class, () -> showActivateRewardDialog(reward, invokeTag));
                return;
            }

            FissionReward fissionReward = rewards.get(3);
            if (fissionReward != null) {
                pendingBalance = fissionReward.getUnrewardBalance();
                hostView.runIfNoDialog(ShareFissionRewardDialog.class, () -> showFissionRewardDialog(fissionReward, invokeTag));
            }
        }
    }

    public void onWithdrawResult(boolean withdrawResult, int stepCount, String inviteUrl) {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return;
        }

        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, StringHelper.decode("") + stepCount + StringHelper.decode("") + withdrawResult + StringHelper.decode("") + inviteUrl);
        }

        if (stepCount == 5) {
            DebugLog2.warn(LOG_TAG, StringHelper.decode(""));
            return;
        }

        if (listeners != null) {
            try {
                for (ResultCallback listener : new ArrayList<>(listeners)) {
                    if (listener != null) {
                        listener.onResult(withdrawResult, stepCount, inviteUrl);
                    }
                }
            } catch (Exception e) {
            }
        }

        DialogManager.getInstance().dismissCurrent();

        if (withdrawResult) {
            double last = pendingBalance;
            pendingBalance = 0;
            playRewardAnimation(stepCount, last);
        }
    }

    @Override
    public boolean claimReward(FissionReward reward, boolean displayLoading) {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return false;
        }
        if (reward == null) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(hostView.activity)) {
            showToast(hostView.activity.getResources().getString(R.string.ji_network_tip));
            return false;
        }

        if (displayLoading) {
            DialogManager.getInstance().showLoading(hostView.activity, 5000);
        }

        AppContext.getController().claimReward(reward);
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + reward.toString());
        }
        return true;
    }

    public boolean isFissionEnabled() {
        String invokeTag = StringHelper.decode("");
        boolean centralSwitch = AppContext.getController().isEnabled();
        boolean available = centralSwitch && enabled;
        if (!available && DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + enabled + StringHelper.decode("") + centralSwitch);
        }
        return available;
    }

    public void playIconAnimation(int count) {
        for (AnimationListener listener : animationListeners) {
            listener.showIconAnimation(count);
        }
    }

    public boolean tryWithdraw() {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return false;
        }

        if (isCrossEnabled()) {
            if (hostView.hasDialog()) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isPending()) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            boolean result = AppContext.getController().withdraw();

            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }

            return result;
        } else {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return false;
        }
    }

    @Override
    public List<CrossData> getCrossList() {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return null;
        }
        List<CrossData> list = new ArrayList<>();
        if (isCrossEnabled()) {
            list = AppContext.getController().getCrossList();
        }
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
        return list;
    }

    @Override
    public void selectCross(int index) {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return;
        }
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + index);
        }

        if (isCrossEnabled()) {
            AppContext.getController().selectCross(index);

            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        } else {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        }
    }

    public void notifyFissionSwitchState() {
        for (AnimationListener listener : animationListeners) {
            listener.onFissionSwitchStateChange(
                    AppContext.getController().isEnabled(), AppContext.getController().isCrossEnabled(),
                    AppContext.getController().getLocalData().getMinimumWithdrawBalance()
            );
        }
    }

    @Override
    public void refresh() {
        boolean changed = wallet.claimDailyReward();
        if (changed) {
            hostView.postDelayed(() -> scheduleSuccessDialog(), 100);
        }
    }

    public void onParentNotifyResult(int viewType) {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return;
        }
        tryShowFissionInfo(viewType == 1 ? 3 : 4);

        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
    }

    public boolean tryStartFission() {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return false;
        }
        if (isFissionEnabled()) {
            if (hostView.hasDialog()) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isPending()) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            // requests closer together than the cooldown are ignored
            if (lastRequestTime != 0) {
                long delta = System.currentTimeMillis() - lastRequestTime;
                if (Math.abs(delta) <= cooldownMillis) {
                    if (DebugLog2.isEnabled()) {
                        DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + (cooldownMillis / 1000.0) + StringHelper.decode("") + (delta / 1000.0) + StringHelper.decode(""));
                    }
                    return false;
                }
            }

            lastRequestTime = System.currentTimeMillis();
            AppContext.getController().beginFission();

            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }

            return true;
        } else {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return false;
        }
    }

    public boolean tryShowNotifyView() {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return false;
        }
        if (isFissionEnabled()) {
            if (hostView.hasDialog()) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isPending()) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            int notifyState = AppContext.getController().getNotifyType();
            if (notifyState == 0) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            NotifyParentView parentView = new NotifyParentView(hostView.activity);
            parentView.setViewType(notifyState);
            parentView.show(new NotifyParentView.Callback2() {

                @Override
                public void onClicked(int viewType) {
                    onParentNotifyResult(viewType);
                }

                @Override
                public void onShown(int viewType) {
                }

                @Override
                public void onDismiss(int viewType) {
                }
            });
            return true;
        } else {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return false;
        }
    }

    @Override
    public synchronized void showPanel() {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return;
        }
        AppContext.getController().refresh();
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
    }

    public void onDestroy() {
        try {
            if (hostView.handler != null) {
                hostView.handler.removeCallbacksAndMessages(null);
                hostView.handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            rewardStore.stop();
            rewardStore = null;
            hostView.activity = null;
        } catch (Exception e) {

        }
    }

    @Override
    public void dismissPanel() {
        int animationType = wallet.recordDailyOpen();
        if (animationType != 0) {
            playIconAnimation(animationType);
        }
    }

    @Override
    public void updateCount(int stepCount) {
        String invokeTag = StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return;
        }
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + stepCount);
        }

        if (isCrossEnabled()) {
            DialogManager.getInstance().showLoading(hostView.activity, 2000);

            AppContext.getController().onStepChanged(stepCount);
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        } else {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        }
    }

    @Override
    public void addCallback(ResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        Iterator<ResultCallback> iterator = listeners.iterator();
        try {
            while (iterator.hasNext()) {
                ResultCallback listener = iterator.next();
                if (listener != null && listener.equals(resultCallback)) {
                    return;
                }
            }
            listeners.add(resultCallback);
        } catch (Exception e) {
        }
    }

    public boolean isCrossEnabled() {
        String invokeTag = StringHelper.decode("");
        boolean crossEnabled = AppContext.getController().isCrossEnabled();
        boolean result = crossEnabled && enabled;
        if (!result && DebugLog2.isEnabled()) {
            DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode("") + enabled + StringHelper.decode("") + crossEnabled);
        }
        return result;
    }

    @Override
    public ActivityTaskRunner getActivityRunner() {
        return hostView;
    }

    public boolean tryShowFissionInfo(final int activationSource) {
        String invokeTag = StringHelper.decode("") + activationSource + StringHelper.decode("");
        if (!hostView.hasActivity()) {
            return false;
        }

        if (isFissionEnabled()) {
            if (hostView.hasDialog()) {
                if (DebugLog2.isEnabled()) {
                    DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }
            return hostView.runIfNoDialog(ShareFissionInfoDialog.class, () -> showFissionInfo(invokeTag, activationSource));
        } else {
            if (DebugLog2.isEnabled()) {
                DebugLog2.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        }
        return false;
    }
}
