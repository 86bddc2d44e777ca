package unnamed;

public class AdViewModel extends AdWrapper2<SplashAdHolder> {
    public AdViewModel(SplashAdHolder ad) {
        super(ad);
    }

    @Override
    AdPresenter createPresenter() {
        return new AdContainerController();
    }
}
