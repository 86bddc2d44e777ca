package unnamed;

/** A loaded ironSource banner; NativeAdDisplay binds it into the container. */
public class BannerRequestTask extends AdWrapper2<BannerLoadAction> {
    public BannerRequestTask(BannerLoadAction action) {
        super(action);
    }

    @Override
    AdPresenter createPresenter() {
        return new NativeAdDisplay();
    }
}
