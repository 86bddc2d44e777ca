/*
 * Shows one cross-promotion offer from the CrossData passed in setParams: title, description,
 * button text, icon and a reward line. The button records the selection with FissionPresenter,
 * opens the offer's link when there is one, and both buttons close the dialog.
 */
package com.android.common.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.im.pro.share.data.CrossData;
import com.zenrador.fission.FissionPresenter;
import com.zenrador.fission.ImageLoader;
import com.zenrador.fission.R;
import com.zenrador.ga.dialog.BaseDialog;
import unnamed.ConfigHolder;

public class ShareCrossInfoDialog extends BaseDialog {
    private CrossData data;

    @Override
    public void setParams(Object[] params) {
        // Must run before onCreateContent, which reads data without a null check; the first
        // parameter must be a CrossData or this cast throws.
        data = (CrossData) params[0];
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.share_cro_page_info);
        setCancelable(true);
        bindClick(R.id.share_close, v -> finish());
        bindClick(R.id.share_btn_ok, this::onInstallClick);
        setTextById(R.id.share_cross_title, data.getTitle());
        setTextById(R.id.share_cross_desc, data.getDesc());
        setTextById(R.id.share_btn_ok, data.getCta());
        // The reward amount is scaled by ConfigHolder and formatted before going, together with
        // ConfigHolder's name, into the share_fis_dollar_str template.
        setTextById(R.id.share_reward_val, getString(R.string.share_fis_dollar_str,
                ConfigHolder.getInstance().getName(), com.zenrador.fission.ActivityTaskRunner.formatAmount(ConfigHolder.getInstance().getScaledValue(data.getRewardAmount()))));
        ImageLoader.loadImage(this, findViewById(R.id.share_cross_icon), data.getIconUrl());
    }

    private void onInstallClick(View view) {
        FissionPresenter.getInstance().selectCross(data.getId());
        if (!TextUtils.isEmpty(data.getJumpLink())) {
            // A failure to start the view intent, such as no app handling the link, is printed and
            // swallowed so finish still runs.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getJumpLink())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
