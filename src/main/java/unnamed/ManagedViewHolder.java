/*
 * Wraps a VungleBannerAdapter with DefaultState viewability; destroy releases the banner, if
 * present, before the base cleanup runs.
 */
package unnamed;

public class ManagedViewHolder extends BaseAdWrapper<VungleBannerAdapter> {

    public ManagedViewHolder(VungleBannerAdapter adapter) {
        super(adapter);
        viewability = new DefaultState();
    }

    @Override
    public void destroy() {
        if(ad != null) {
            ad.destroyBanner();
        }
        super.destroy();
    }

}
