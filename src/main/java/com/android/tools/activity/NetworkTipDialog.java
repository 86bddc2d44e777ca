/*
 * Untitled dialog showing the network_tip_dialog layout, whose OK button only dismisses it.
 */
package com.android.tools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.zenrador.fission.R;

public class NetworkTipDialog extends Dialog {

    public NetworkTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.network_tip_dialog);
        findViewById(R.id.network_tip_ok).setOnClickListener(v -> dismiss());
    }
}
