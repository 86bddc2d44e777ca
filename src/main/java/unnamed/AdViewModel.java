/*
 * Wraps a SplashAdHolder and supplies an AdContainerController as its presenter.
 */
package unnamed;

public class AdViewModel extends BaseAdWrapper<SplashAdHolder> {
    public AdViewModel(SplashAdHolder ad) {
        super(ad);
    }

    @Override
    AdPresenter createPresenter() {
        return new AdContainerController();
    }
}
