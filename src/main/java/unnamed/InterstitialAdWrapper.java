/*
 * Wraps either a Facebook InterstitialAd or a VideoHandlerAd and picks the call by runtime type.
 * Objects of any other type are ignored. destroyAd releases only the Facebook kind.
 */
package unnamed;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdWrapper<T> extends BaseAdWrapper<T> {
    public InterstitialAdWrapper(T ad) {
        super(ad);
    }

    @Override
    public void show() {
        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show();
        } else if (ad instanceof VideoHandlerAd) {
            ((VideoHandlerAd) ad).show();
        }
    }

    @Override
    public void destroyAd() {
        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).destroy();
        }
    }
}
