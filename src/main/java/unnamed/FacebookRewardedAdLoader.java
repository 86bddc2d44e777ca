/*
 * Loads a Facebook rewarded video ad and reports its lifecycle through the AdLoader base class.
 * requestRewardedAd needs an Activity: it uses the current one, or has RequestActivity open one
 * and loads once that Activity is created. loadAd registers a listener that, on success, wraps the
 * ad together with a portrait show config, the placement id and the tag before delivering it. The
 * listener forwards errors, clicks, impressions, closes and video completion as the matching
 * base-class notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.im.widget.ui.RequestActivity;
import com.melbelio.im.ad.AdStringHelper;

public class FacebookRewardedAdLoader extends AdLoader {

    protected void loadAd(Activity myActivity) {
        final Context context = getContext();
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(context, placementId);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                DebugLog.debug(AdStringHelper.decode(""), AdStringHelper.decode("") + adError.getErrorMessage());
                // When an AdError is present, the reported text carries both its error code and
                // its message.
                notifyError(AdStringHelper.decode("") + ((adError != null) ? (AdStringHelper.decode("") + adError.getErrorCode() + AdStringHelper.decode("") + adError.getErrorMessage()) : AdStringHelper.decode("")));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                DebugLog.debug(AdStringHelper.decode(""),AdStringHelper.decode(""));
                // The show config fixes portrait orientation and is stored on the wrapped ad so
                // that a later show uses it.
                RewardedVideoAd.RewardedVideoShowAdConfig showAdConfig = rewardedVideoAd.buildShowAdConfig().withAppOrientation(Configuration.ORIENTATION_PORTRAIT).build();
                FacebookRewardedAd loadedAd = new FacebookRewardedAd(rewardedVideoAd);
                loadedAd.showConfig = showAdConfig;
                loadedAd.setPlacementId(placementId);
                loadedAd.setAdTag(adTag);
                deliverAd(loadedAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                DebugLog.debug(AdStringHelper.decode(""),AdStringHelper.decode(""));
                notifyClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                DebugLog.debug(AdStringHelper.decode(""),AdStringHelper.decode(""));
                notifyImpression();
            }

            @Override
            public void onRewardedVideoClosed() {
                DebugLog.debug(AdStringHelper.decode(""),AdStringHelper.decode(""));
                notifyClosed();
            }

            @Override
            public void onRewardedVideoCompleted() {
                DebugLog.debug(AdStringHelper.decode(""),AdStringHelper.decode(""));
                // Finishing the video is what earns the reward here; the delivered item carries no
                // value.
                RewardItem reward = new RewardItem();
                reward.setValue(null);
                deliverReward(reward);
            }
        };

        try {
            RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = rewardedVideoAd
                    .buildLoadAdConfig()
                    .withAdListener(listener)
                    .build();
            rewardedVideoAd.loadAd(loadAdConfig);
        } catch (Exception e) {
            notifyError(e.getMessage());
        }
    }

    @Override
    String getAdName() {
        return AdStringHelper.decode("");
    }

    @Override
    protected void requestRewardedAd() {

        RequestActivity.RequestCallback requestCallback = new RequestActivity.RequestCallback() {
            @Override
            public void onCreated(Activity myActivity) {
                loadAd( myActivity);
            }

            @Override
            public void onResumed() {
                // A resume callback from the helper Activity is reported to the base class as a
                // load error.
                notifyError(AdStringHelper.decode(""));
            }
        };

        Activity myActivity = getActivity();
        // With no current Activity, a helper Activity is started from the app Context and loading
        // waits for its onCreated; otherwise loading starts right away on the calling thread.
        if (myActivity == null) {
            RequestActivity.request( AdAppConfig.getContext(), requestCallback);
        } else {
            requestCallback.onCreated(myActivity);
        }
    }
}
