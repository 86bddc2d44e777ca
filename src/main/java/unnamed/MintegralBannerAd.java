package unnamed;

import com.mbridge.msdk.out.MBBannerView;

/** A loaded Mintegral banner view and its size in dp; BannerAdHolder binds it into the container. */
public class MintegralBannerAd extends AdWrapper2<MBBannerView> {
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
