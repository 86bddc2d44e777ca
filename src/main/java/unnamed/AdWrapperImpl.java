/*
 * Wraps a VungleNativeAdController and sets a new AdStore as its viewability state; release frees
 * the controller before the base release runs.
 */
package unnamed;

public class AdWrapperImpl extends BaseAdWrapper<VungleNativeAdController> {
    public AdWrapperImpl(VungleNativeAdController ad) {
        super(ad);
        viewability = new AdStore();
    }

    @Override
    public void release() {
        if (ad != null) {
            ad.release();
        }
        super.release();
    }
}
