package com.android.common.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrador.fission.ActivityTaskRunner;
import com.zenrador.fission.FissionPresenter;
import com.zenrador.fission.R;
import com.zenrador.fission.ResultCallback;
import com.zenrador.ga.dialog.BaseDialog;
import com.im.pro.share.data.FissionReward;

import unnamed.EventTracker;
import unnamed.ConfigHolder;

// 领取奖励对话框
public class ShareFissionRewardDialog extends BaseDialog implements ResultCallback {
  FissionReward reward = null;
  private View closeButton;

  private void onOkClick(View view) {
    EventTracker.sendEvent(reward.getUnrewardCount(), reward.getRewardedCount());
    if (FissionPresenter.getInstance().claimReward(reward, true)) {
      // 3秒后显示关闭按钮
      scheduleEnableClose(3000);
    }
  }

  private void onCloseClick(View view) {
    EventTracker.logExit(reward.getUnrewardCount());
    finish();
  }

  private void enableClose(){
    closeButton.setEnabled(true);
    closeButton.setVisibility(View.VISIBLE);
  }

  private void scheduleEnableClose(long timeout){
    if (closeButton == null)   return ;
    if ( !closeButton.isEnabled() || closeButton.getVisibility() != View.VISIBLE)
      closeButton.postDelayed(this::enableClose, timeout);
  }

  @SuppressLint("ResourceType")
  public void initViews() {
    ((TextView) findViewById(R.id.share_reward_val)).setText(getString(R.string.share_fis_dollar_str, ConfigHolder.getInstance().getName(), ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(reward.getUnrewardBalance()))));

    closeButton = bindClick(R.id.share_close, this::onCloseClick);
    bindClick(R.id.share_btn_ok, this::onOkClick);
    closeButton.setEnabled(false);
    closeButton.setVisibility(View.GONE);
    FissionPresenter.getInstance().addCallback(this);
    EventTracker.logInstall(reward.getUnrewardCount());
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.share_fis_page_reward);
    setCancelable(false);
    initViews();
  }

  @Override
  public void onResult(boolean success, int rewardType, String message) {
    if (reward.getRewardType() != rewardType) {
      return;
    }
    if (success) {
      // 奖励已经领取，关闭之
      finish();
    } else {
      // 奖励未领取，恢复对话框
      scheduleEnableClose(500);
    }
  }

  @Override
  public void setParams(Object[] args) {
    reward = (FissionReward) args[0];
  }

  @Override
  public void finish() {
    super.finish();
    FissionPresenter.getInstance().removeCallback(this);
  }
}
