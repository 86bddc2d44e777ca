package com.android.common.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrador.fission.R;
import com.zenrador.ga.dialog.BaseDialog;

public class ShareWithxianSuccessDialog extends BaseDialog {
    TextView okButton;

    @Override
    public void setParams(Object[] params) {
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.share_withxian_success);
        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
        setCancelable(false);
    }

}
