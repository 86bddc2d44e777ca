package unnamed;

import com.facebook.ads.AdView;

/** A loaded Facebook banner view; it shows once it is in its container. */
public class FacebookBannerAd extends AdWrapper2<AdView> {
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
