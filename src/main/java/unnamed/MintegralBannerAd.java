/*
 * Wraps an MBBannerView, adds public width and height fields, and supplies a BannerAdHolder as its
 * presenter.
 */
package unnamed;

import com.mbridge.msdk.out.MBBannerView;

public class MintegralBannerAd extends BaseAdWrapper<MBBannerView> {
    public int width;
    public int height;

    public MintegralBannerAd(MBBannerView view) {
        super(view);
    }

    @Override
    AdPresenter createPresenter() {
        return new BannerAdHolder();
    }
}
