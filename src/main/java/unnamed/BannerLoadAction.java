package unnamed;

import android.view.View;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

/** An ironSource banner layout and its loader: the loader hears when the banner goes on and off screen. */
public class BannerLoadAction {
    private final IronSourceBannerAd owner;
    public final View view;

    public BannerLoadAction(IronSourceBannerAd owner, IronSourceBannerLayout layout) {
        this.owner = owner;
        this.view = layout;
    }

    /** The banner is taken off screen. */
    public void prepare() {
        owner.pauseBanner();
    }

    /** The banner is on screen. */
    public void release() {
        owner.resumeBanner();
    }
}
