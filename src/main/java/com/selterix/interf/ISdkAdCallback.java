package com.selterix.interf;

/**
 * 广告事件回调
 */
public interface ISdkAdCallback {
    /**
     * 广告加载失败
     */
    void OnAdFail(int position);

    /**
     * 广告展示
     */
    void OnAdShow(int position);

    /**
     * 广告关闭
     */
    void OnAdClosed(int position);

    /**
     * 广告点击
     */
    void OnAdClick(int position);

    /**
     * 激励视频奖励领取
     */
    void OnRewarded(int position);
}
