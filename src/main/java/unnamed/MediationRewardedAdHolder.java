/*
 * Wraps a RewardedAd and shows it with the listener stored by setShowListener; if show is called
 * before that setter, it passes null.
 */
package unnamed;

import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.RewardedAd;

public class MediationRewardedAdHolder extends BaseAdWrapper<RewardedAd> {
    private IRewardedAdShowListener showListener;

    public MediationRewardedAdHolder(RewardedAd ad) {
        super(ad);
    }

    public void setShowListener(IRewardedAdShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void show() {
        ad.show(showListener);
    }
}
