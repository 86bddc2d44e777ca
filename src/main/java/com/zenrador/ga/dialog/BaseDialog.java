/*
 * Base for dialog-style Activities. On creation it reads an Object[] of parameters from the
 * launching Intent, hands it to the subclass, registers itself with DialogManager, and only then
 * asks the subclass to build its content. It also offers small view helpers and a cancelable flag
 * that controls dismissal both by the back button and by touching outside. It unregisters from
 * DialogManager when finishing and when being destroyed.
 */
package com.zenrador.ga.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrador.fission.DialogManager;

public abstract class BaseDialog extends Activity {
    public static final String EXTRA_PARAMS = BaseDialog.class.getName() + ".params";

    private boolean cancelable = true;

    public abstract void setParams(Object[] params);

    public abstract void onCreateContent(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] params = (Object[]) getIntent().getSerializableExtra(EXTRA_PARAMS);
        // A missing extra becomes an empty array, so setParams never receives null.
        setParams(params != null ? params : new Object[0]);
        DialogManager.getInstance().pushDialog(this);
        onCreateContent(savedInstanceState);
    }

    public View bindClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    public void setTextById(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setFinishOnTouchOutside(cancelable);
    }

    @Override
    public void onBackPressed() {
        // When the dialog is not cancelable the back press is swallowed and the Activity stays
        // open.
        if (cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        DialogManager.getInstance().popDialog(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        DialogManager.getInstance().popDialog(this);
        super.onDestroy();
    }
}
