package com.android.common.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrador.fission.R;
import com.zenrador.fission.StringHelper;
import com.zenrador.ga.dialog.BaseDialog;
import com.zenrador.ga.dialog.FissionDialogLauncher;

import unnamed.AppContext;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.WithdrawCallback;

public class ShareWithxianDialog extends BaseDialog {

    EditText accountInput;
    TextView submitButton;
    ImageView closeButton;

    @Override
    public void setParams(Object[] params) {
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.share_withxian);
        accountInput = findViewById(R.id.et_account);
        submitButton = findViewById(R.id.tv_submit);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAccount();
            }
        });
        setCancelable(false);
        EventTracker.logPurchase();
    }

    private void submitAccount() {
        String account = String.valueOf(accountInput.getText());
        if (!TextUtils.isEmpty(account)) {
            DebugLog.log(AppContext.LOG_TAG, StringHelper.decode("") + account);

            AppContext.getFission().withdraw(account, new WithdrawCallback() {
                @Override
                public void onDone() {
                    new FissionDialogLauncher(ShareWithxianDialog.this).launch(ShareWithxianSuccessDialog.class);
                    ShareWithxianDialog.this.finish();
                }

                @Override
                public void onFailure(final String error) {
                    runOnUiThread(() -> showError(error));
                }

                private void showError(String error) {
                    Toast.makeText(ShareWithxianDialog.this, StringHelper.decode("") + error, Toast.LENGTH_SHORT).show();
                }
            });

            EventTracker.logSkip();
        } else {
            Toast.makeText(this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

}
