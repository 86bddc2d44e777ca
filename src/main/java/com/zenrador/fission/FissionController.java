package com.zenrador.fission;

import android.app.Activity;

import unnamed.AnimationListener;

/**
 * 裂变交互控制接口
 * 定义了裂变功能的核心控制方法
 * 扩展FissionView接口，添加控制相关功能
 */
public interface FissionController extends FissionView {
    /**
     * 添加状态监听
     * @param listener 状态监听器
     */
    void addListener(AnimationListener listener);

    /**
     * Activity绑定
     * @param activity 需要绑定的目标Activity
     */
    void attachActivity(Activity activity);

    /**
     * 开启或关闭裂变功能
     */
    void setEnabled(boolean enabled);

    /**
     * 步骤变化时的回调
     * @param step 当前步骤
     */
    public void onStepChanged(int step);

    /**
     * 销毁裂变实例资源
     */
    void onDestroy();

    /**
     * 依次延迟执行启动任务
     * @param withNotifyView 是否同时执行刷新
     */
    void scheduleStartup(boolean withNotifyView);

    void onRewardsReceived();

    void handleNotifyTimeout();


}
