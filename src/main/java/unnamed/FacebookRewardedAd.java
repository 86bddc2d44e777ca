/*
 * Wraps a Facebook rewarded video ad for the shared ad-wrapper interface, showing it with
 * showConfig when one is set.
 */
package unnamed;

import com.facebook.ads.RewardedVideoAd;

public class FacebookRewardedAd extends BaseAdWrapper<RewardedVideoAd> {
    public RewardedVideoAd.RewardedVideoShowAdConfig showConfig;

    public FacebookRewardedAd(RewardedVideoAd rewardedVideo) {
        super(rewardedVideo);
    }

    @Override
    public void show() {
        if (showConfig != null) {
            ad.show(showConfig);
        } else {
            ad.show();
        }

    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
        // The SDK ad is released before the base class cleanup runs.
        super.destroy();
    }

    @Override
    public boolean isValid() {
        // An ad counts as unusable once it is null or invalidated by the SDK.
        if (ad == null || ad.isAdInvalidated()) {
            return false;
        }
        return true;
    }
}
