package unnamed;

public class ToponFullScreenWrapper extends AdWrapper2<ToponInterstitialAd> {
    public ToponFullScreenWrapper(ToponInterstitialAd ad) {
        super(ad);
    }

    @Override
    public void show() {
        ad.show();
    }
}
