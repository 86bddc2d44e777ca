/*
 * Wraps a BannerLoadAction and supplies a NativeAdDisplay as its presenter.
 */
package unnamed;

public class BannerRequestTask extends BaseAdWrapper<BannerLoadAction> {
    public BannerRequestTask(BannerLoadAction action) {
        super(action);
    }

    @Override
    AdPresenter createPresenter() {
        return new NativeAdDisplay();
    }
}
