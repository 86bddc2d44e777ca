package com.android.common.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.common.widget.ShareProgressView;
import com.zenrador.fission.ActivityTaskRunner;
import com.zenrador.fission.FissionPresenter;
import com.zenrador.fission.R;
import com.zenrador.fission.StringHelper;
import com.zenrador.ga.dialog.BaseDialog;
import com.zenrador.ga.dialog.FissionDialogLauncher;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

import java.util.Map;

import unnamed.AdEvent;
import unnamed.AppContext;
import unnamed.DebugLog;
import unnamed.AdEventNotifier;
import unnamed.EventTracker;
import unnamed.ConfigHolder;

public class ShareFissionInfoDialog extends BaseDialog implements AdEvent {
  private FissionLocalData localData;
  private int notifyType;
  private double previousBalance;
  private double rewardedBalance;

  private ShareProgressView progressView;

  View inviteButton;
  View cashOutButton;
  boolean needRefresh ;

  boolean rewardRequested = false;

  private void onInviteClick(View view) {
    EventTracker.logSkip(notifyType);
    FissionPresenter.getInstance().startShare(1);
    needRefresh = true;
  }

  private void onCloseClick(View view) {
    finish();
  }

  private void onCashOutClick(View view) {
    EventTracker.logView(notifyType);
    new FissionDialogLauncher(this).launch(ShareWithxianDialog.class);
  }

  private void initViews() {
    bindClick(R.id.share_close, this::onCloseClick);
    inviteButton = bindClick(R.id.share_btn_invite, this::onInviteClick);
    cashOutButton = bindClick(R.id.share_btn_cashout, this::onCashOutClick);
    EventTracker.logRetry(notifyType);
    // 注册监听器
    AppContext.getFission().addListener(this);
  }

  private void requestReward() {
    if (rewardRequested) {
      return;
    }

    rewardRequested = true;
    DebugLog.log(AppContext.LOG_TAG, StringHelper.decode(""));
    FissionReward reward = AppContext.getFission().getReward(5);
    if (reward != null) {
      DebugLog.log(AppContext.LOG_TAG, StringHelper.decode(""));

      // -- 有奖励，显示领取对话框
      FissionPresenter.getInstance().getActivityRunner().runIfNoDialog(FreeRewardDialog.class, () ->
        showRewardDialog(reward)
      );
    } else {
      DebugLog.log(AppContext.LOG_TAG, StringHelper.decode(""));
    }
  }

  private void showRewardDialog(FissionReward reward) {
    FissionDialogLauncher launcher = new FissionDialogLauncher(ShareFissionInfoDialog.this);
    launcher.setReward(reward);
    launcher.launch(FreeRewardDialog.class);
  }

  private void refreshBalance() {
    try {
      localData = AppContext.getFission().getLocalData();
      rewardedBalance = localData.getRewardedBalance();
      updateViews();
    } catch (Throwable ignore) {
    }
  }


  @Override
  public void onCrossData(CrossData data) {
    AdEventNotifier.report(this, data);
  }

  @Override
  public void onFissionRewards(Map<Integer, FissionReward> rewards) {
    AdEventNotifier.report(this, rewards);
  }

  @Override
  public void onSwitchChanged(boolean enabled) {
    AdEventNotifier.report(this, enabled);
  }

  @Override
  public void onWithdrawResult(boolean success, int errcode, String msg) {
    AdEventNotifier.report(this, success, errcode, msg);
  }


  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.share_fis_page_info);
    setCancelable(true);
    initViews();
  }


  @Override
  public void setParams(Object[] params) {
    localData = (FissionLocalData) params[0];
    notifyType = (int) params[1];
    previousBalance = (double) params[2];
    rewardedBalance = (double) params[3];
  }

  public void updateViews() {

    requestReward();

    final int STATE_INVITE = 1;
    final int STATE_PROGRESS = 2;
    final int STATE_CASHOUT_READY = 3;
    int state;
    if (rewardedBalance >= localData.getMinimumWithdrawBalance()) {
      state = STATE_CASHOUT_READY;
    } else if (rewardedBalance <= 0 || localData.getRewardedCount() == 0) {
      state = STATE_INVITE;
    } else {
      state = STATE_PROGRESS;
    }

    // 进度条
    progressView = findViewById(R.id.share_progress);
    progressView.setProgress((float) (previousBalance / localData.getMinimumWithdrawBalance()), false);
    progressView.setProgress((float) (rewardedBalance / localData.getMinimumWithdrawBalance()), state != STATE_CASHOUT_READY);

    View centerInfo1 = findViewById(R.id.share_center_info1);
    setTextById(R.id.share_info_center_tip1, getString(R.string.share_fis_info_center_tip1));
    setTextById(R.id.share_info_center_title1, getString(R.string.share_fis_info_center_title1, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(FissionPresenter.getInstance().getFissionState().getCashBalance()))));
    View centerInfo2 = findViewById(R.id.share_center_info2);
    setTextById(R.id.share_info_center_tip2, getString(R.string.share_fis_info_center_tip2));
    setTextById(R.id.share_info_center_title2, getString(R.string.share_fis_info_center_title2, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(localData.getMinimumWithdrawBalance()))));
    View centerInfo3 = findViewById(R.id.share_center_info3);
    setTextById(R.id.share_info_center_tip3, getString(R.string.share_fis_info_center_tip3));
    setTextById(R.id.share_info_center_title3, getString(R.string.share_fis_info_center_title3, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(localData.getMinimumWithdrawBalance()))));
    TextView rewardText = findViewById(R.id.share_progress_tip); // reward
    TextView tipText = findViewById(R.id.share_reward_val_float_m);
    TextView getMoreText = findViewById(R.id.share_progress_tip_getmore);
    View progressParent = findViewById(R.id.share_parent_progress);

    TextView remarkText = findViewById(R.id.share_remark);
    remarkText.setText(getString(R.string.share_info_shuoming, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(localData.getMinimumWithdrawBalance()))));
    TextView rewardBarEnd = findViewById(R.id.share_reward_val_bar_end);
    rewardBarEnd.setText(getString(R.string.share_fis_dollar_str, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(localData.getMinimumWithdrawBalance()))));
    rewardText.setText(getString(R.string.share_fis_info_tip_progress_top, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(rewardedBalance))));
    getMoreText.setText(getString(R.string.share_fis_info_center_tip4, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(localData.getMinimumWithdrawBalance() - localData.getRewardedBalance()))));

    inviteButton.setVisibility(View.VISIBLE);
    cashOutButton.setVisibility(View.GONE);
    tipText.setVisibility(View.VISIBLE);
    progressParent.setVisibility(View.VISIBLE);
    rewardText.setVisibility(View.VISIBLE);

    String tip;
    if (state == STATE_INVITE) {
      centerInfo1.setVisibility(View.VISIBLE);
      centerInfo2.setVisibility(View.GONE);
      centerInfo3.setVisibility(View.GONE);
      if(rewardedBalance <= 0){
        progressParent.setVisibility(View.GONE);
      }
      tip = getString(R.string.share_fis_tip_earn, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(FissionPresenter.getInstance().getFissionState().getCashBalance())));
    } else if ( state == STATE_CASHOUT_READY){
      centerInfo1.setVisibility(View.GONE);
      centerInfo2.setVisibility(View.GONE);
      centerInfo3.setVisibility(View.VISIBLE);
      getMoreText.setVisibility(View.INVISIBLE);
      tipText.setVisibility(View.GONE);
      inviteButton.setVisibility(View.GONE);
      cashOutButton.setVisibility(View.VISIBLE);
      return;
    } else {
      centerInfo1.setVisibility(View.GONE);
      centerInfo2.setVisibility(View.VISIBLE);
      centerInfo3.setVisibility(View.GONE);
      tip = getString(R.string.share_fis_tip_earn, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(AppContext.getFission().getLocalData().getMinimumWithdrawBalance())));
    }
    tipText.setText(tip);
  }


  @Override
  public void onFissionRewardBalanceChange() {
    refreshBalance();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      AppContext.getFission().removeListener(this);
    } catch (Exception ignore) {
    }
  }

  @Override
  public void finish() {
    super.finish();
    needRefresh = false;
    try {
      FissionPresenter.getInstance().setEnabled(false);
    } catch (Exception ignore) {
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshBalance();
  }


  @Override
  protected void onStart() {
    super.onStart();
    try {
      if (needRefresh) {
        FissionPresenter.getInstance().refresh();
        needRefresh = false;
      }
    } catch (Exception ignore) {
    }
  }

}
