package com.android.common.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.tools.activity.MultiLanguageDialog;
import com.zenrador.fission.DialogManager;
import com.zenrador.fission.R;

public class LoadingDialog extends MultiLanguageDialog {


  public LoadingDialog(@NonNull Context context) {
    super(context, R.style.TransparentDialog);
  }

  private long delayMillis = 2000;

  private void dismissSafely() {
    try {
      dismiss();
    } catch (Throwable ignore) {
    }
  }

  private void dismissOnUiThread() {
    if (getHostActivity() != null) {
      getHostActivity().runOnUiThread(this::dismissSafely);
    }
  }


  public LoadingDialog setDelayMillis(long delayMillis) {
    this.delayMillis = Math.max(delayMillis, 0);
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.share_common_loading);
    setCancelable(false);
    setCanceledOnTouchOutside(false);

  }

  @SuppressLint("ResourceType")
  @Override
  public void show() {
    super.show();
    DialogManager.getInstance().setLoadingDialog(this);
    final ImageView loadingAnim = findViewById(R.id.share_anim_load);
    AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnim.getDrawable();

    loadingAnim.postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          animationDrawable.start();
        } catch (Throwable ignore) {
        }
      }
    }, 100);

    loadingAnim.postDelayed(this::dismissOnUiThread, delayMillis);

  }

}
