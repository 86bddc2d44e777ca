/*
 * Bridges Vungle banner playback callbacks to a BannerAdLoader: start, end, click and error events
 * are passed on with their placement id, and the viewed, left-application, rewarded and
 * three-argument end callbacks are ignored. Set the placement id and ad size before the first
 * getBanner call, because the banner is built once from them and then reused.
 */
package unnamed;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

/**
 * Holds a lazily created Vungle banner and forwards its playback callbacks to a listener.
 */
public class VungleBannerAdapter implements PlayAdCallback {
    /**
     * May be null, in which case each forwarding callback drops its event.
     */
    private BannerAdLoader listener = null;
    private AdConfig.AdSize adSize;
    private VungleBanner banner;
    private String placementId;

    public VungleBannerAdapter(BannerAdLoader listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // not support
    }

    @Override
    public void onAdEnd(String placementId) {
        if(listener != null) {
            listener.onDismissed(placementId);
        }
    }

    @Override
    public void onAdStart(String placementId) {
        if(listener != null) {
            listener.onShown(placementId);
        }
    }

    @Override
    public void onAdViewed(String placementId) {
        // not support
    }

    @Override
    public void onAdLeftApplication(String placementId) {
        // not support
    }

    @Override
    public void onAdClick(String placementId) {
        if(listener != null) {
            listener.onClicked(placementId);
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        // not support
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        if(listener != null) {
            listener.logError(placementId, exception);
        }
    }

    public void destroyBanner() {
        // Calling this before any banner exists does nothing.
        if(banner == null) return;
        // The field keeps its reference after destroyAd, so a later getBanner returns this same
        // instance.
        banner.destroyAd();

    }

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public VungleBanner getBanner() {
        if(banner == null) {
            // Passing this adapter as the callback routes the banner's events through the
            // overrides above; later setter calls don't change a banner that already exists.
            banner = Banners.getBanner(placementId,adSize,this);
        }
        return banner;
    }

}
