/*
 * Pairs an IronSourceBannerAd with its banner layout, exposed as a plain View. prepare pauses the
 * owner's banner and release resumes it.
 */
package unnamed;

import android.view.View;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class BannerLoadAction {
    private final IronSourceBannerAd owner;
    public final View view;

    public BannerLoadAction(IronSourceBannerAd owner, IronSourceBannerLayout layout) {
        this.owner = owner;
        this.view = layout;
    }

    public void prepare() {
        owner.pauseBanner();
    }

    public void release() {
        owner.resumeBanner();
    }
}
