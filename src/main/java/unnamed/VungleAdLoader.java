/*
 * Loads a placement through the Vungle SDK and forwards SDK events to the notify methods of
 * BaseBannerAd. loadAd fails at once when the SDK is not initialized. On success it wraps a
 * VungleNativeAdController in an AdWrapperImpl carrying the placement id and ad config, and passes
 * it to notifyAdLoaded. The playback methods relay start, reward and end events, and a play error
 * goes through the load-failure path with the exception code and message when available.
 */
package unnamed;

import com.melbelio.im.ad.AdStringHelper;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleAdLoader extends BaseBannerAd {

    public void onAdStart(String placementId) {
        notifyAdStarted();
    }

    public void onAdRewarded(String placementId) {
        notifyAdRewarded();
    }

    public void onAdEnd(String placementId) {
        notifyAdEnd();
    }

    //        广告播放失败
    public void onPlayError(String placementId, VungleException e) {
        // The placement argument is ignored, and a null exception still produces a failure
        // message.
        notifyLoadFailed(AdStringHelper.decode("")+(e!=null?(e.getExceptionCode() + AdStringHelper.decode("")  + e.getLocalizedMessage()):AdStringHelper.decode("")));
    }

    @Override
    public void loadAd() {
        if(Vungle.isInitialized()) {
            Vungle.loadAd(placementId,new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    VungleNativeAdController controller = new VungleNativeAdController(VungleAdLoader.this);
                    // Uses the loader's own placementId field, because the callback's parameter of
                    // the same name shadows it inside this anonymous class.
                    controller.setPlacementId(VungleAdLoader.this.placementId);
                    BaseAdWrapper<VungleNativeAdController> wrapper = new AdWrapperImpl(controller);
                    wrapper.setPlacementId(VungleAdLoader.this.placementId);
                    wrapper.setAdConfig(adConfig);
                    notifyAdLoaded(wrapper);
                }

                @Override
                public void onError(String placementId, VungleException exception) {
                    notifyLoadFailed(AdStringHelper.decode("")+(exception!=null?(exception.getExceptionCode() + AdStringHelper.decode("")  + exception.getLocalizedMessage()):AdStringHelper.decode("")));
                }
            });
        }else{
            notifyLoadFailed(AdStringHelper.decode(""));
        }
    }
}
