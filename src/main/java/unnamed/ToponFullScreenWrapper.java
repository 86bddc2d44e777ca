package unnamed;

/** A loaded TopOn full-screen ad. */
public class ToponFullScreenWrapper extends AdWrapper2<ToponInterstitialAd> {
    public ToponFullScreenWrapper(ToponInterstitialAd ad) {
        super(ad);
    }

    @Override
    public void show() {
        ad.show();
    }
}
