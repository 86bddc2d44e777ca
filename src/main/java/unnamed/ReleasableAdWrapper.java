/*
 * Wraps a ReleasableAd, installs a SecurePostClient as its viewability helper and releases the ad
 * before the base teardown runs.
 */
package unnamed;

public class ReleasableAdWrapper extends BaseAdWrapper<ReleasableAd>{
    public ReleasableAdWrapper(ReleasableAd data) {
        super(data);
        this.viewability = new SecurePostClient();
    }

    @Override
    public void destroy() {
        if(ad != null){
            ad.release();
        }
        super.destroy();
    }
}
