package unnamed;

/** A loaded splash (open) ad; AdContainerController draws it into the game's open-ad container. */
public class AdViewModel extends AdWrapper2<SplashAdHolder> {
    public AdViewModel(SplashAdHolder ad) {
        super(ad);
    }

    @Override
    AdPresenter createPresenter() {
        return new AdContainerController();
    }
}
