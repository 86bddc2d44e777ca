/*
 * Acts as the single process-wide fission controller, adding startup sequencing, listener
 * registration and teardown on top of the presenter logic it inherits. The private helpers wrap
 * inherited try methods so they can be handed as method references to the activity runner.
 */
package com.zenrador.fission;

import android.app.Activity;

import unnamed.AnimationListener;
import unnamed.DebugLog;
import unnamed.AppContext;

/**
 * 裂变功能的核心presenter，负责处理裂变相关的业务逻辑
 * 采用单例模式确保全局唯一的实例存在
 * 继承FissionSharePresenter并实现FissionController接口
 */
public class FissionPresenter extends FissionSharePresenter implements FissionController {
    // 单例实例，使用volatile修饰确保多线程可见性
    private static volatile FissionController instance;

    /**
     * 私有构造函数，防止外部直接实例化
     */
    private FissionPresenter() {
    }

    private void showNotifyView() {
        tryShowNotifyView();
    }

    /**
     * 获取FissionPresenter的单例实例
     * 使用双重检查锁定确保线程安全
     * @return FissionPresenter的单例对象
     */
    public static FissionController getInstance() {
        // 外层检查，避免不必要的同步
        if (instance == null) {
            synchronized (FissionPresenter.class) {
                // 内层检查，确保只有一个线程能够创建实例
                if (instance == null) {
                    instance = new FissionPresenter();
                }
            }
        }
        return instance;
    }

    private void showCross(){
        tryShowCross();
    }

    private void startFission(){
        tryStartFission();
    }

    @Override
    public void addListener(AnimationListener listener) {
        // Duplicates are ignored, but the switch state is notified on every call, so a re-added
        // listener still receives the current state.
        if(!animationListeners.contains(listener)){
            animationListeners.add(listener);
        }
        notifyFissionSwitchState();
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only a real change is stored and logged; repeating the same value does nothing.
        if(this.enabled != enable){
            this.enabled = enable;
            if(DebugLog.isEnabled()){
                DebugLog.debug(StringHelper.decode(""), StringHelper.decode("") + enable);
            }
        }
    }

    @Override
    public void onStepChanged(int step) {
        tryShowFissionInfo(step);
    }

    @Override
    public void onDestroy() {
        // One try covers every step, so if super.onDestroy or an unregister throws, the remaining
        // steps are skipped silently.
        try {
            super.onDestroy();
            AppContext.getInstance().unregister(fissionCallback);
            AppContext.getInstance().unregister(shareCallback);
            animationListeners.clear();
        }catch (Exception ignored){
        }
    }


    @Override
    public void onRewardsReceived() {
        DialogManager.getInstance().dismissLoading();
    }

    @Override
    public void handleNotifyTimeout() {
        tryShowFissionInfo(4);
    }

    @Override
    public void scheduleStartup(boolean withNotifyView) {
        // Delays of 100, 200 and 300 ms keep the cross view, the optional notify view and fission
        // start in that order; skipping the notify view leaves a gap rather than moving
        // startFission earlier.
        activityRunner.postDelayed(this::showCross,100);
        if (withNotifyView) {
            activityRunner.postDelayed(this::showNotifyView,200);
        }
        activityRunner.postDelayed(this::startFission,300);
    }


}
