/*
 * Adapts a ToponInterstitialAd to BaseAdWrapper by passing show to the wrapped ad.
 */
package unnamed;

public class ToponFullScreenWrapper extends BaseAdWrapper<ToponInterstitialAd> {
    public ToponFullScreenWrapper(ToponInterstitialAd ad) {
        super(ad);
    }

    @Override
    public void show() {
        ad.show();
    }
}
