/*
 * Wraps a Facebook banner AdView; destroyAd releases it and does nothing when the view is null.
 */
package unnamed;

import com.facebook.ads.AdView;

public class FacebookBannerAd extends BaseAdWrapper<AdView> {
    public FacebookBannerAd(AdView adView) {
        super(adView);
    }

    @Override
    public void destroyAd() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
