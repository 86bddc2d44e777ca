package com.zenrador.fission;

import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionReward;

import java.util.List;

/**
 * 裂变视图接口
 */
public interface FissionView {

    /**
     * 获取裂变状态管理实例
     * @return FissionState实例
     */
    FissionState getFissionState();

    /**
     * 开始分享
     * @param sourceType 分享来源
     */
    void startShare(int sourceType);

    /**
     * 注册裂变结果回调
     * @param callback 裂变结果回调接口
     */
    void addCallback(ResultCallback callback);

    /**
     * 领取裂变奖励
     * @param reward 奖励数据
     * @param showAnim 是否显示动画
     */
    boolean claimReward(FissionReward reward,boolean showAnim);

    /**
     * 获取交叉广告数据列表
     * @return 广告数据列表
     */
    List<CrossData> getCrossList() ;

    /**
     * 选择交叉广告项
     * @param pos 选中的广告位置
     */
    void selectCross(int pos);

    /**
     * 刷新裂变
     */
    void refresh();

    /**
     * 显示面板
     */
    void showPanel();

    /**
     * 隐藏面板
     */
    void dismissPanel();

    /**
     * 更新计数
     * @param count 计数
     */
    void updateCount(int count);

    /**
     * 注销回调接口
     * @param callback 要注销的结果回调接口
     */
    void removeCallback(ResultCallback callback);

    /**
     * 获取Activity运行器实例
     * @return ActivityTaskRunner实例
     */
    ActivityTaskRunner getActivityRunner();


}
