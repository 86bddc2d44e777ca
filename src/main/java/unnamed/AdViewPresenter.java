/*
 * Wraps a FacebookNativeAdHolder, installs a NativeAdView as its viewability object, and releases
 * or checks the held native ad.
 */
package unnamed;

public class AdViewPresenter extends BaseAdWrapper<FacebookNativeAdHolder> {

    public AdViewPresenter(FacebookNativeAdHolder holder) {
        super(holder);
        viewability = new NativeAdView();
    }


    @Override
    public void destroyAd() {
        if (ad != null && ad.nativeAd != null) {
            // The view is unregistered before the native ad is destroyed, and only then does the
            // base class finish its own cleanup.
            ad.nativeAd.unregisterView();
            ad.nativeAd.destroy();
        }
        super.destroyAd();
    }

    @Override
    public boolean isAdReady() {
        return ad !=null && ad.nativeAd!=null && !ad.nativeAd.isAdInvalidated() ;
    }
}
