/*
 * Forwards Vungle playback callbacks to a VungleAdLoader and owns one lazily created native ad.
 * The first getNativeAd call creates the ad for the current placement id at MREC size, with this
 * object as its play callback. Later calls return the same instance until release finishes
 * displaying it and clears it. Click, end, reward, start and error callbacks go to the loader when
 * one is set, while the three-argument end, viewed and left-application callbacks do nothing.
 */
package unnamed;

import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

public class VungleNativeAdController implements PlayAdCallback {
    private String placementId;
    private VungleNativeAd nativeAd;
    private VungleAdLoader listener;

    public VungleNativeAdController(VungleAdLoader listener) {
        super();
        this.listener = listener;
    }

    /**
     * Must be set before the first getNativeAd call, because the id is read only when the ad is
     * created. A later change has no effect until after release.
     */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAdClick(String id) {
        if (listener != null) {
            listener.handleClick();
        }
    }

    @Override
    public void onAdEnd(String id) {
        if (listener != null) {
            listener.onAdEnd(id);
        }
    }

    @Override
    public void onAdRewarded(String id) {
        if (listener != null) {
            listener.onAdRewarded(id);
        }
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

    }

    @Override
    public void onAdStart(String id) {
        if (listener != null) {
            listener.onAdStart(id);
        }
    }

    @Override
    public void onAdViewed(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void onError(String placementReferenceId, VungleException throwable) {
        if (listener != null) {
            listener.onPlayError(placementReferenceId, throwable);
        }
    }

    /**
     * After release, the next getNativeAd call creates a new ad.
     */
    public void release() {
        if (nativeAd != null) {
            nativeAd.finishDisplayingAd();
            nativeAd = null;
        }
    }

    public VungleNativeAd getNativeAd() {
        if (nativeAd == null) {
            AdConfig adConfig = new AdConfig();
            adConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
            nativeAd = Vungle.getNativeAd(placementId, adConfig, this);
        }
        return nativeAd;
    }
}
