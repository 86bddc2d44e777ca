/*
 * Wraps a TTRewardVideoAd and shows it on an activity supplied through setActivity.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melbelio.im.ad.AdStringHelper;

public class RewardVideoAdHolder extends BaseAdWrapper<TTRewardVideoAd> {
    private Activity activity;
    private TTRewardVideoAd rewardVideoAd;

    /**
     * The constructor leaves rewardVideoAd null, so show does nothing until setAd is called.
     */
    public RewardVideoAdHolder(TTRewardVideoAd ad) {
        super(ad);
    }

    public void setAd(TTRewardVideoAd ad) {
        this.ad = ad;
        this.rewardVideoAd = ad;
    }

    @Override
    public void show() {
        if (activity == null) {
            DebugLog.error(AdStringHelper.decode(""), AdStringHelper.decode(""));
            return;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected void onReset() {
        // After a reset, both setAd and setActivity must be called again before show works.
        super.onReset();
        this.activity = null;
        this.rewardVideoAd = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
