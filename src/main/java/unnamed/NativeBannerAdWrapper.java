/*
 * Wraps a NativeBannerAd with banner viewability tracking and reports it as valid only while the
 * ad exists and is not invalidated. On destroy it unregisters the ad's view and destroys the ad
 * before the base teardown.
 */
package unnamed;

import com.facebook.ads.NativeBannerAd;

public class NativeBannerAdWrapper extends BaseAdWrapper<NativeBannerAd> {

    public NativeBannerAdWrapper(NativeBannerAd ad) {
        super(ad);
        viewability = new NativeBannerViewability();
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.unregisterView();
            ad.destroy();
        }
        super.destroy();
    }

    @Override
    public boolean isValid() {
        return ad != null && !ad.isAdInvalidated();
    }
}
