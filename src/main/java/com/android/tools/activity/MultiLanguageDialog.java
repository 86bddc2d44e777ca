/*
 * Themed dialog that can find the Activity it was created from.
 */
package com.android.tools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class MultiLanguageDialog extends Dialog {
    public MultiLanguageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unwraps ContextWrapper layers, such as the theme wrapper Dialog puts around its context,
     * until an Activity turns up; returns null when the chain ends in a base that is not an
     * Activity.
     */
    public Activity getHostActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
