/*
 * Adapts a ReleasableAd to the shared ad-wrapper interface, mapping show to display and destroy to
 * release before base cleanup.
 */
package unnamed;

public class RewardedAdHolder extends BaseAdWrapper<ReleasableAd> {
    public RewardedAdHolder(ReleasableAd rewardedAd) {
        super(rewardedAd);
    }

    @Override
    public void show() {
        ad.display();
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.release();
        }
        super.destroy();
    }
}
