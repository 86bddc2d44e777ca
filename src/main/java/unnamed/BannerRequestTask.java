package unnamed;

public class BannerRequestTask extends AdWrapper2<BannerLoadAction> {
    public BannerRequestTask(BannerLoadAction action) {
        super(action);
    }

    @Override
    AdPresenter createPresenter() {
        return new NativeAdDisplay();
    }
}
