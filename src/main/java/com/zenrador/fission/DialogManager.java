/*
 * Tracks open dialogs both by class name and in opening order, and holds a shared loading dialog
 * and a timed pending flag. Dialogs enter through pushDialog and leave through popDialog;
 * runIfAbsent and hasDialogs read the name map, while getTopActivity reads the end of the stack.
 * Because getTopActivity returns a BaseDialog as an Activity, each tracked dialog is itself an
 * Activity.
 */
package com.zenrador.fission;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.common.page.LoadingDialog;
import com.zenrador.ga.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogManager {
    private static volatile DialogManager instance;
    private Handler handler;
    private LoadingDialog loadingDialog;
    private HashMap<String, BaseDialog> dialogsByName = new HashMap<>();
    private List<BaseDialog> dialogStack = new ArrayList<>();
    private boolean pending;

    private DialogManager() {
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * Double-checked lazy creation; the volatile field lets other threads see the fully built
     * instance.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }

        }
        return instance;
    }

    public Activity getTopActivity(Activity defaultActivity) {
        BaseDialog topDialog = null;
        synchronized (this) {
            try {
                if (dialogStack != null && dialogStack.size() > 0) {
                    topDialog = dialogStack.get(dialogStack.size() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With an empty stack the caller's defaultActivity is returned unchanged.
        if (topDialog != null) return topDialog;
        return defaultActivity;
    }

    private void clearPending() {
        pending = false;
    }

    public void setPendingDelay(long delay) {
        if (handler != null) {
            pending = true;
            // Passing null clears every callback and message on this handler, so a new call
            // cancels the earlier clearPending and restarts the timer.
            handler.removeCallbacksAndMessages(null);
            // abs makes the sign irrelevant: a delay of -500 clears the flag after 500 ms.
            handler.postDelayed(this::clearPending, Math.abs(delay));
        }
    }

    /**
     * 显示加载框
     *
     * @param delay 延迟时长（毫秒）
     */
    public void showLoading(Activity topActivity, long delay) {
        // The new dialog is not kept; dismissLoading acts only on the one given to
        // setLoadingDialog.
        LoadingDialog dialog = new LoadingDialog(getTopActivity(topActivity));
        dialog.setDelayMillis(delay);
        dialog.show();
    }

    public void setLoadingDialog(LoadingDialog dialog) {
        loadingDialog = dialog;
    }

    public void pushDialog(BaseDialog page) {
        if (dialogsByName == null) {
            dialogsByName = new HashMap<>();
        }

        if (dialogStack == null) {
            dialogStack = new ArrayList<>();
        }

        if (page == null) return;

        // Keyed by class name, so a second dialog of the same class replaces the map entry while
        // both stay in the stack; popping either one then removes that entry.
        dialogsByName.put(page.getClass().getName(), page);
        dialogStack.add(page);
    }

    public void popDialog(BaseDialog page) {
        if (dialogsByName == null) {
            dialogsByName = new HashMap<>();
        }
        if (dialogStack == null) {
            dialogStack = new ArrayList<>();
        }

        if (page == null) return;

        dialogsByName.remove(page.getClass().getName());
        dialogStack.remove(page);
    }

    public boolean hasDialogs() {
        return dialogsByName != null && dialogsByName.size() > 0;
    }

    public boolean runIfAbsent(Class dialogClass, Task task) {
        if (dialogsByName == null) {
            dialogsByName = new HashMap<>();
        }
        // dialogClass must be non-null; the task runs synchronously on the calling thread.
        String name = dialogClass.getName();
        BaseDialog dialog = dialogsByName.get(name);
        if (dialog != null) return false;
        if (task != null) {
            task.run();
            return true;
        }
        return false;
    }

    public boolean isPending() {
        return pending;
    }

    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Task {
        void run();
    }
}
