/*
 * Wraps an AdObject with native-ad viewability tracking. On destroy it releases the ad, if there
 * is one, before the base class teardown.
 */
package unnamed;

public class AdWrapper extends BaseAdWrapper<AdObject> {
    public AdWrapper(AdObject ad) {
        super(ad);
        viewability = new NativeAdViewability();
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.release();
        }
        super.destroy();
    }
}
