/*
 * Rewarded video ad callbacks for availability changes, start, show failure and close, plus reward
 * and click events that carry the Placement.
 */
package unnamed;

/**
 * 激励视频广告回调接口
 */
public interface RewardedVideoCallback {
    
    void onAvailabilityChanged(boolean hasEnough);

    void onRewardedVideoAdStarted();
    
    void onRewardedVideoAdShowFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

    void onRewardedVideoAdClosed();
    
    void onAdRewarded(com.ironsource.mediationsdk.model.Placement reward);

    void onRewardedVideoAdClicked(com.ironsource.mediationsdk.model.Placement reward);
}
