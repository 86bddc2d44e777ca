package unnamed;

import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.RewardedAd;

public class RewardedAdHolder2 extends BaseAdWrapper<RewardedAd> {
    private IRewardedAdShowListener showListener;

    public RewardedAdHolder2(RewardedAd ad) {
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
