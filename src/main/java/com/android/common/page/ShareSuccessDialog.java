package com.android.common.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrador.fission.FissionPresenter;
import com.zenrador.fission.R;
import com.zenrador.ga.dialog.BaseDialog;

import unnamed.EventTracker;
import unnamed.ConfigHolder;

public class ShareSuccessDialog extends BaseDialog {

  private String rewardText;

  private void onInviteClick(View view) {
    EventTracker.logShow();
    finish();
    FissionPresenter.getInstance().startShare(2);
  }

  private void onCloseClick(View view) {
    EventTracker.logClick();
    finish();
  }

  public void initViews() {
    bindClick(R.id.share_close, this::onCloseClick);
    bindClick(R.id.share_btn_invite, this::onInviteClick);
    ((TextView) findViewById(R.id.share_reward_val)).setText(getString(R.string.share_fis_tip_earn, ConfigHolder.getInstance().getName(), rewardText));
    ((TextView) findViewById(R.id.share_reward_val_invite)).setText(getString(R.string.share_fis_tip_share1));
    EventTracker.logSend();
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.share_fis_page_share_success);
    setCancelable(false);
    initViews();
  }

  @Override
  public void setParams(Object[] params) {
    rewardText = (String) params[0];
    String shareText = (String) params[1];
  }
}
