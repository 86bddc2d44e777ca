/*
 * Builder that gathers the parameters for a BaseDialog subclass and starts that subclass as an
 * Activity, passing the array under BaseDialog.EXTRA_PARAMS, where BaseDialog.onCreate reads it
 * back.
 */
package com.zenrador.ga.dialog;

import android.app.Activity;
import android.content.Intent;

import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

public class FissionDialogLauncher {
    private final Activity activity;
    private Object[] params = new Object[0];

    public FissionDialogLauncher(Activity activity) {
        this.activity = activity;
    }

    public FissionDialogLauncher setCrossData(CrossData data) {
        // Each setter replaces the whole array rather than adding to it, so only the last setter
        // called before launch takes effect; the receiving dialog's setParams must expect the
        // positions used here.
        params = new Object[]{data};
        return this;
    }

    public FissionDialogLauncher setReward(FissionReward reward) {
        params = new Object[]{reward};
        return this;
    }

    public FissionDialogLauncher setFissionInfo(FissionLocalData data, int source, double before, double after) {
        // Four entries in this order: data, source, before, after; the int and doubles are boxed
        // into the Object array.
        params = new Object[]{data, source, before, after};
        return this;
    }

    public FissionDialogLauncher setAmounts(String required, String current) {
        params = new Object[]{required, current};
        return this;
    }

    public void show(Class<? extends BaseDialog> dialog) {
        launch(dialog);
    }

    public void launch(Class<? extends BaseDialog> dialog) {
        // Without an activity nothing is launched and no error is reported.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, dialog);
        intent.putExtra(BaseDialog.EXTRA_PARAMS, params);
        activity.startActivity(intent);
    }
}
