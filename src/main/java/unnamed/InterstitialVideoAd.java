/*
 * Loads an interstitial video ad through the imported video handler and turns its callbacks into
 * the hooks of the BannerLoader base class. The listener is attached before load() is called, so
 * no callback is missed. On a successful load, the handler is wrapped and passed to onAdLoaded.
 * Close, show failure, click and show events go to the matching base hooks. A load failure, or any
 * exception thrown while building or loading, goes to onLoadFailed.
 */
package unnamed;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.melbelio.im.ad.AdStringHelper;

public class InterstitialVideoAd extends BannerLoader {


    @Override
    protected void loadAd() {
        try {
            // The first id is looked up from placementId through the app config, and the second is
            // adUnitId as given.
            MBInterstitialVideoHandler interstitialVideoHandler = new MBInterstitialVideoHandler(AdAppConfig.getInstance().getUnitId(placementId), adUnitId);

            interstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
                @Override
                public void onLoadSuccess(String unitId, String placementId) {
                }

                @Override
                public void onAdCloseWithIVReward(boolean isComplete, int reward) {
                }

                @Override
                public void onAdClose(boolean rewardedOnReward) {
                    onAdClosed();
                }

                @Override
                public void onShowFail(String message) {
                    onShowFailed(message);
                }

                @Override
                public void onVideoAdClicked(String campaignId, String unitId) {
                    onAdClicked();
                }

                @Override
                public void onVideoComplete(String campaignId, String unitId) {
                }

                @Override
                public void onEndcardShow(String campaignId, String unitId) {
                }

                @Override
                public void onVideoLoadSuccess(String campaignId, String unitId) {
                    // The wrapper holds the same handler that did the load, so showing it later
                    // uses the loaded video.
                    BaseAdWrapper<VideoHandlerAd> videoAdWrapper = new InterstitialAdWrapper(new VideoHandlerAd(interstitialVideoHandler));
                    videoAdWrapper.setAdUnitId(adUnitId);
                    videoAdWrapper.setPlacementId(placementId);
                    onAdLoaded(videoAdWrapper);
                }

                @Override
                public void onVideoLoadFail(String message) {
                    onLoadFailed(AdStringHelper.decode("") + message);
                }

                @Override
                public void onAdShow() {
                    onAdShown();
                }
            });

            interstitialVideoHandler.load();

        } catch (Exception e) {
            // An exception here is reported through the same failure path as a load failure
            // callback, with the exception message appended.
            onLoadFailed(AdStringHelper.decode("") + e.getMessage());
        }
    }
}
