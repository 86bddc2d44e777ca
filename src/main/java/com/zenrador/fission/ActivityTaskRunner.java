/*
 * Schedules work on the main thread for a bound Activity and formats money amounts. Every post
 * goes through postDelayed, which refuses when no activity or handler is present. runIfNoDialog
 * first asks DialogManager whether a dialog of the given class is registered, then posts a task
 * that dismisses the shared loading dialog before running. The amount formatters are static and
 * shared by all instances.
 */
package com.zenrador.fission;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;

import unnamed.ConfigHolder;
import unnamed.DebugLog;

/**
 * 与宿主 Activity 强关联的任务调度封装
 */
public class ActivityTaskRunner {
    protected static DecimalFormat formatDefault = new DecimalFormat(StringHelper.decode(""));
    protected static DecimalFormat formatSmall = new DecimalFormat(StringHelper.decode(""));
    protected static DecimalFormat formatMedium = new DecimalFormat(StringHelper.decode(""));
    protected static DecimalFormat formatLarge = new DecimalFormat(StringHelper.decode(""));
    protected static DecimalFormat formatXLarge = new DecimalFormat(StringHelper.decode(""));
    protected Activity activity;
    protected Handler handler;

    /**
     * 构造方法
     * @param activity 绑定的Activity
     */
    public ActivityTaskRunner(Activity activity) {
        this.activity = activity;
        // The handler is bound to the main looper, so every posted task runs on the UI thread
        // whichever thread calls post.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 格式化金额
     * @param amount 原始金额
     * @return 格式化后的字符串
     */
    public static String formatAmount(double amount) {
        int level = ConfigHolder.getInstance().getCount();
        formatLarge.format(amount);
        DecimalFormat formatter = formatLarge;
        // 按不同情形选取格式化器
        switch (level) {
            case 0 -> formatter = formatDefault;
            case 1 -> formatter = formatSmall;
            case 2 -> formatter = formatMedium;
            case 4 -> formatter = formatXLarge;
        }
        return formatter.format(amount);
    }

    private static void runNow(Runnable task) {
        // The loading dialog is dismissed even when task is null.
        DialogManager.getInstance().dismissLoading();
        if (task != null) {
            task.run();
        }
    }

    private void postAfterDismiss(Runnable task) {
        post(() -> runNow(task));
    }

    /**
     * 是否绑定了有效的Activity
     * @return true=有效
     */
    public boolean hasActivity() {
        if (this.activity == null) {
            DebugLog.warn(StringHelper.decode(""), StringHelper.decode(""));
            return false;
        }
        return true;
    }

    /**
     * 在该弹窗不存在时执行任务
     * @param dialogClass 弹窗Class
     * @param task 待执行任务
     * @return true=已派发；false=因条件不满足而未执行
     */
    public boolean runIfNoDialog(Class dialogClass, Runnable task) {
        if (!this.hasActivity()) {
            return false;
        }
        // runIfAbsent invokes the lambda at once when no dialog of that class is registered, and
        // the lambda is never null, so true means the post was requested, not that it succeeded.
        return DialogManager.getInstance().runIfAbsent(dialogClass, () -> postAfterDismiss(task));
    }

    /**
     * Activity有效性校验，有效后才安排执行
     *
     * @param task 待执行的任务
     */
    public boolean post(Runnable task) {
        return postDelayed(task, 0L);
    }

    /**
     * Activity有效性校验，有效后才安排执行
     *
     * @param task 待执行的任务
     * @param delayMillis 延迟
     */
    public boolean postDelayed(Runnable task, long delayMillis) {
        if (activity != null && handler != null) {
            if (task == null) {
                return false;
            }
            // Zero and negative delays both fall through to an immediate post.
            if (delayMillis > 0L) {
                handler.postDelayed(task, delayMillis);
                return true;
            }
            handler.post(task);
            return true;
        }
        return false;
    }

    public boolean hasDialog() {
        return DialogManager.getInstance().hasDialogs();
    }
}
