/*
 * Loads a Pangle rewarded video through TTAdSdk and routes its callbacks into the base loader's
 * handlers. initSdk needs an Activity: it uses the current one or requests one through
 * RequestActivity, and loading starts in onCreated. loadRewardVideo asks for a portrait ad sized
 * to the screen. A shared holder is filled by two load callbacks: onRewardVideoAdLoad attaches the
 * ad, the activity and the interaction listener, and onRewardVideoCached sets the unit id and
 * style and reports the ad as loaded.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.im.fox.ad.style.Style;
import com.im.widget.ui.RequestActivity;
import com.melbelio.im.ad.AdStringHelper;

public class RewardVideoLoader extends AdSdkInitializer {

    /**
     * Set on the first onAdShow and never reset. From then on, video errors no longer raise
     * notifyError.
     */
    private boolean rewardShown = false;

    @Override
    protected void initSdk() {
        RequestActivity.RequestCallback callback = new RequestActivity.RequestCallback() {

            @Override
            public void onCreated(final Activity activity) {
                loadRewardVideo(activity);
            }

            @Override
            public void onResumed() {
                // A resume of the requested activity is reported as a load failure.
                handleLoadFailure(AdStringHelper.decode(""));
            }
        };
        Activity act = getActivity();
        if(act == null) {
            // With no current activity, loading waits for the requested activity's onCreated.
            RequestActivity.request(AdAppConfig.getAppContext(), callback);
        } else {
            callback.onCreated(act);
        }
    }

    private void loadRewardVideo(final Activity activity) {
        //创建TTAdNative对象
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot，期望大小为屏幕宽高，竖屏
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adUnitId)
                .setExpressViewAcceptedSize(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight())
                .setOrientation(1)
                .build();
        // Created empty so both load callbacks can fill the same holder before it is handed to
        // handleAdLoaded.
        final RewardVideoAdHolder rewardHolder = new RewardVideoAdHolder(null);
        final TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClose() {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                // Closing the ad ends this loader through destroy; skipping the video alone only
                // logs.
                destroy();
            }
            @Override
            public void onAdShow() {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                rewardShown = true;
                show();
            }
            @Override
            public void onAdVideoBarClick() {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                handleClicked();
            }
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode("")+rewardVerify);
                // A reward is granted only when the SDK verifies it. The amount and name are not
                // passed on; an empty RewardItem is used.
                if (rewardVerify) {
                    handleRewarded(new RewardItem());
                }
            }
            @Override
            public void onSkippedVideo() {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));

            }
            @Override
            public void onVideoComplete() {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
            }
            @Override
            public void onVideoError() {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                if(!rewardShown) {
                    notifyError(AdStringHelper.decode(""));
                }
            }
        };
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode("")+code+AdStringHelper.decode("")+message);
                // The SDK message is passed on as the failure reason; the error code is only
                // logged.
                handleLoadFailure(message);
            }
            @Override
            public void onRewardVideoCached() {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                // Unit id and style are set here, just before the holder is reported loaded, so
                // the pool can match it by style and unit.
                rewardHolder.setAdUnitId(adUnitId);
                rewardHolder.setStyle(Style.pangle_rewards_video);
                handleAdLoaded(rewardHolder);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                // The interaction listener is attached as soon as the ad object exists, so show,
                // click, reward and close events reach this loader.
                ad.setRewardAdInteractionListener(interactionListener);
                rewardHolder.setActivity(activity);
                rewardHolder.setAd(ad);
            }
        });
    }

}
