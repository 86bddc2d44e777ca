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
import unnamed.DebugLog;
import unnamed.AdEventNotifier;
import unnamed.ForegroundWatcher;
import unnamed.LoadCallback;
import unnamed.NetworkUtils;

public class FissionSharePresenter implements FissionView {

    protected static final String LOG_TAG = StringHelper.decode("");

    protected boolean enabled;
    protected long lastRequestTime;
    protected long cooldownMillis = 20000L;

    protected ForegroundWatcher foregroundWatcher;
    protected FissionState wallet;
    protected ActivityTaskRunner activityRunner;

    protected double pendingBalance = 0;

    protected AdEvent fissionCallback;
    protected LoadCallback shareCallback;

    protected ConfigHolder formatter = ConfigHolder.getInstance();
    protected List<AnimationListener> animationListeners = new ArrayList<>();

    public static List<ResultCallback> listeners = new ArrayList<>();

    protected FissionSharePresenter() {
    }

    private void showCrossDialog(CrossData data, String prefix) {
        FissionDialogLauncher launcher = new FissionDialogLauncher(activityRunner.activity);
        launcher.setCrossData(data);
        launcher.show(ShareCrossInfoDialog.class);
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    private void showFissionRewardDialog(FissionReward reward, String prefix) {
        FissionDialogLauncher launcher = new FissionDialogLauncher(activityRunner.activity);
        launcher.setReward(reward);
        launcher.show(ShareFissionRewardDialog.class);
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    private void showToast(String msg) {
        if (activityRunner.hasActivity() && !TextUtils.isEmpty(msg)) {
            Toast.makeText(activityRunner.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void showFissionInfo(String prefix, int notifyType) {
        FissionLocalData data = AppContext.getController().getLocalData();
        if (data == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, prefix + StringHelper.decode(""));
            }
            return;
        }

        double beforeBalance = wallet.getStoredBalance();
        double afterBalance = data.getRewardedBalance();
        DebugLog.info(LOG_TAG, StringHelper.decode("") + afterBalance);
        wallet.saveBalance((float) afterBalance);

        FissionDialogLauncher launcher = new FissionDialogLauncher(activityRunner.activity);
        launcher.setFissionInfo(
                data,
                notifyType,
                beforeBalance,
                afterBalance
        );
        launcher.show(ShareFissionInfoDialog.class);
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    private void registerCallbacks() {
        fissionCallback = new AdEvent() {
            @Override
            public void onWithdrawResult(boolean success, int code, String message) {
                activityRunner.post(() -> dispatchWithdrawResult(success, code, message));
            }

            @Override
            public void onCrossData(CrossData data) {
                activityRunner.post(() -> dispatchCrossData(data));
            }

            @Override
            public void onFissionRewards(Map<Integer, FissionReward> rewards) {
                activityRunner.post(() -> dispatchRewards(rewards));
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

            private void dispatchWithdrawResult(boolean success, int code, String message) {
                FissionSharePresenter.this.onWithdrawResult(success, code, message);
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
                activityRunner.post(() -> {
                    showToast(activityRunner.activity.getString(R.string.share_fis_share_failed));
                });
            }
        };

        AppContext.getController().addCallback(fissionCallback);
        AppContext.getController().addCallback(shareCallback);
    }

    private void scheduleSuccessDialog() {
        activityRunner.runIfNoDialog(ShareSuccessDialog.class, () -> showSuccessDialog());
    }

    private void showSuccessDialog() {
        FissionDialogLauncher launcher = new FissionDialogLauncher(activityRunner.activity);
        double requiredAmount = formatter.getScaledValue(wallet.getMinimumWithdraw());
        double currentBalance = formatter.getScaledValue(wallet.getCashBalance());
        launcher.setAmounts(
                ActivityTaskRunner.formatAmount(requiredAmount),
                ActivityTaskRunner.formatAmount(currentBalance)
        );
        launcher.show(ShareSuccessDialog.class);
    }

    private void showActivateRewardDialog(FissionReward reward, String prefix) {
        FissionDialogLauncher launcher = new FissionDialogLauncher(activityRunner.activity);
        launcher.setReward(reward);
        launcher.show(ShareActivateRewardDialog.class);
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, prefix + StringHelper.decode(""));
        }
    }

    @Override
    public FissionState getFissionState() {
        return wallet;
    }

    @Override
    public void startShare(int sourceType) {
        String invokeTag = StringHelper.decode("") + sourceType + " ";
        if (!activityRunner.hasActivity()) {
            return;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag);
        }

        if (!NetworkUtils.isNetworkAvailable(activityRunner.activity)) {
            showToast(activityRunner.activity.getResources().getString(R.string.ji_network_tip));
            return;
        }

        String shareMessage = activityRunner.activity.getString(R.string.share_fis_share_title, formatter.getValue(16d), formatter.getValue(300d));
        DialogManager.getInstance().showLoading(activityRunner.activity, 1500);
        AppContext.getController().startFission(sourceType, DialogManager.getInstance().getTopActivity(activityRunner.activity), shareMessage);

        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
    }

    public void playRewardAnimation(int count, double amount) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, StringHelper.decode("") + amount);
        }

        for (AnimationListener listener : animationListeners) {
            listener.showFissionRewardAnimation(count, amount);
        }
    }

    public void attachActivity(Activity activity) {
        wallet = new FissionState(activity);

        activityRunner = new ActivityTaskRunner(activity);
        if (DebugLog.isEnabled()) {
            cooldownMillis = 2000;
        }
        foregroundWatcher = new ForegroundWatcher(activity.getApplicationContext());

        foregroundWatcher.start();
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
        if (!activityRunner.hasActivity()) {
            return;
        }
        if (crossData == null) {
            return;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + crossData.getId());
        }

        if (isCrossEnabled()) {
            activityRunner.runIfNoDialog(ShareCrossInfoDialog.class, () -> showCrossDialog(crossData, invokeTag));
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        }
    }

    public void onFissionRewards(Map<Integer, FissionReward> rewards) {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return;
        }
        if (rewards == null) {
            return;
        }
        if (activityRunner.hasDialog()) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return;
        }

        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + rewards.size());
        }

        pendingBalance = 0;

        boolean mainSwitch = isFissionEnabled();
        boolean crossSwitch = isCrossEnabled();

        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + mainSwitch + StringHelper.decode("") + crossSwitch);
        }

        if (mainSwitch) {
            FissionReward reward = rewards.get(2);
            if (reward != null) {
                pendingBalance = reward.getUnrewardBalance();
                activityRunner.runIfNoDialog(ShareActivateRewardDialog.class, () -> showActivateRewardDialog(reward, invokeTag));
                return;
            }

            FissionReward fissionReward = rewards.get(3);
            if (fissionReward != null) {
                pendingBalance = fissionReward.getUnrewardBalance();
                activityRunner.runIfNoDialog(ShareFissionRewardDialog.class, () -> showFissionRewardDialog(fissionReward, invokeTag));
            }
        }
    }

    public void onWithdrawResult(boolean success, int code, String message) {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return;
        }

        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, StringHelper.decode("") + code + StringHelper.decode("") + success + StringHelper.decode("") + message);
        }

        if (code == 5) {
            DebugLog.warn(LOG_TAG, StringHelper.decode(""));
            return;
        }

        if (listeners != null) {
            try {
                for (ResultCallback listener : new ArrayList<>(listeners)) {
                    if (listener != null) {
                        listener.onResult(success, code, message);
                    }
                }
            } catch (Exception e) {
            }
        }

        DialogManager.getInstance().dismissLoading();

        if (success) {
            double last = pendingBalance;
            pendingBalance = 0;
            playRewardAnimation(code, last);
        }
    }

    @Override
    public boolean claimReward(FissionReward reward, boolean displayLoading) {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return false;
        }
        if (reward == null) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(activityRunner.activity)) {
            showToast(activityRunner.activity.getResources().getString(R.string.ji_network_tip));
            return false;
        }

        if (displayLoading) {
            DialogManager.getInstance().showLoading(activityRunner.activity, 5000);
        }

        AppContext.getController().claimReward(reward);
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + reward.toString());
        }
        return true;
    }

    public boolean isFissionEnabled() {
        String invokeTag = StringHelper.decode("");
        boolean centralSwitch = AppContext.getController().isEnabled();
        boolean available = centralSwitch && enabled;
        if (!available && DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + enabled + StringHelper.decode("") + centralSwitch);
        }
        return available;
    }

    public void playIconAnimation(int count) {
        for (AnimationListener listener : animationListeners) {
            listener.showIconAnimation(count);
        }
    }

    public boolean tryShowCross() {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return false;
        }

        if (isCrossEnabled()) {
            if (activityRunner.hasDialog()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isPending()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            boolean result = AppContext.getController().withdraw();

            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }

            return result;
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return false;
        }
    }

    @Override
    public List<CrossData> getCrossList() {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return null;
        }
        List<CrossData> list = new ArrayList<>();
        if (isCrossEnabled()) {
            list = AppContext.getController().getCrossList();
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
        return list;
    }

    @Override
    public void selectCross(int index) {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + index);
        }

        if (isCrossEnabled()) {
            AppContext.getController().selectCross(index);

            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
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
            activityRunner.postDelayed(() -> scheduleSuccessDialog(), 100);
        }
    }

    public void onParentNotifyResult(int viewType) {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return;
        }
        tryShowFissionInfo(viewType == 1 ? 3 : 4);

        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
    }

    public boolean tryStartFission() {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return false;
        }
        if (isFissionEnabled()) {
            if (activityRunner.hasDialog()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isPending()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            // requests closer together than the cooldown are ignored
            if (lastRequestTime != 0) {
                long delta = System.currentTimeMillis() - lastRequestTime;
                if (Math.abs(delta) <= cooldownMillis) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + (cooldownMillis / 1000.0) + StringHelper.decode("") + (delta / 1000.0) + StringHelper.decode(""));
                    }
                    return false;
                }
            }

            lastRequestTime = System.currentTimeMillis();
            AppContext.getController().beginFission();

            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }

            return true;
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return false;
        }
    }

    public boolean tryShowNotifyView() {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return false;
        }
        if (isFissionEnabled()) {
            if (activityRunner.hasDialog()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isPending()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            int notifyState = AppContext.getController().getNotifyType();
            if (notifyState == 0) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }

            NotifyParentView parentView = new NotifyParentView(activityRunner.activity);
            parentView.setViewType(notifyState);
            parentView.show(new NotifyParentView.NotifyCallback() {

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
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
            return false;
        }
    }

    @Override
    public synchronized void showPanel() {
        String invokeTag = StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return;
        }
        AppContext.getController().refresh();
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
        }
    }

    public void onDestroy() {
        try {
            if (activityRunner.handler != null) {
                activityRunner.handler.removeCallbacksAndMessages(null);
                activityRunner.handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            foregroundWatcher.stop();
            foregroundWatcher = null;
            activityRunner.activity = null;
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
        if (!activityRunner.hasActivity()) {
            return;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + stepCount);
        }

        if (isCrossEnabled()) {
            DialogManager.getInstance().showLoading(activityRunner.activity, 2000);

            AppContext.getController().onStepChanged(stepCount);
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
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
        if (!result && DebugLog.isEnabled()) {
            DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode("") + enabled + StringHelper.decode("") + crossEnabled);
        }
        return result;
    }

    @Override
    public ActivityTaskRunner getActivityRunner() {
        return activityRunner;
    }

    public boolean tryShowFissionInfo(final int activationSource) {
        String invokeTag = StringHelper.decode("") + activationSource + StringHelper.decode("");
        if (!activityRunner.hasActivity()) {
            return false;
        }

        if (isFissionEnabled()) {
            if (activityRunner.hasDialog()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
                }
                return false;
            }
            return activityRunner.runIfNoDialog(ShareFissionInfoDialog.class, () -> showFissionInfo(invokeTag, activationSource));
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(LOG_TAG, invokeTag + StringHelper.decode(""));
            }
        }
        return false;
    }
}
