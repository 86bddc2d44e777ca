/*
 * Bridges Vungle's PlayAdCallback to a VungleRewardedAd listener. showAd plays the stored
 * placement with a default AdConfig and passes this adapter as the callback. Start, click, reward,
 * error and the single-argument end are forwarded only when a listener is set. onAdViewed only
 * writes to the log, and two callbacks do nothing. setPlacementId has to be called before showAd,
 * or playAd is given a null id.
 */
package unnamed;

import com.melbelio.im.ad.AdStringHelper;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleAdCallbackAdapter implements PlayAdCallback {

    private VungleRewardedAd listener;
    private String placementId;

    public VungleAdCallbackAdapter(VungleRewardedAd listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCtaClicked) {

    }

    @Override
    public void onAdEnd(String id) {
        if (listener != null) {
            listener.onAdClosed(id);
        }
    }

    @Override
    public void onAdStart(String id) {
        if (listener != null) {
            listener.onPlayStarted(id);
        }
    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void onAdClick(String id) {
        if (listener != null) {
            listener.onPlayClicked(id);
        }
    }

    @Override
    public void onAdViewed(String id) {
        AdLogger.log(AdStringHelper.decode("") + id);
    }

    @Override
    public void onAdRewarded(String id) {
        if (listener != null) {
            listener.onRewardEarned(id);
        }
    }

    @Override
    public void onError(String id, VungleException exception) {
        if (listener != null) {
            // Errors raised during playback are also reported through onLoadError.
            listener.onLoadError(id, exception);
        }
    }

    public void showAd() {
        AdConfig adConfig = new AdConfig();
        Vungle.playAd(placementId, adConfig, this);
    }

    public void release() {
    }
}
