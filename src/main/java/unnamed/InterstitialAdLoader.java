/*
 * Loads an interstitial through ATInterstitial for the loader's unitId and reports each SDK event
 * back through the BaseAdLoader hooks. loadAd needs an Activity: it uses the current one, or asks
 * RequestActivity to supply one through a callback. Once the ad loads, it is wrapped twice, first
 * as a ToponInterstitialAd bound to this loader and activity, then as a full-screen wrapper
 * carrying style and unit id, before onAdReady hands it on.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.im.fox.ad.style.Style;
import com.im.widget.ui.RequestActivity;
import com.melbelio.im.ad.AdStringHelper;

public class InterstitialAdLoader extends BaseAdLoader {

    @Override
    protected void loadAd() {
        RequestActivity.RequestCallback callback = new RequestActivity.RequestCallback() {
			@Override
			public void onCreated(Activity activity) {
				loadInterstitial(activity);
			}

			@Override
			public void onResumed() {
				// onResumed ends the request as a failure, so no SDK load is started from this
				// path.
				onFailed(AdStringHelper.decode(""));
			}
		};
		Activity activity = getActivity();
		if(activity == null){
			RequestActivity.request(getContext(), callback);
		} else {
			// With an activity already at hand, the callback runs directly and takes the same path
			// as a requested activity.
			callback.onCreated(activity);
		}

    }

    private void loadInterstitial(Activity activity) {

        // The SDK object gets the application context; the activity itself is kept only on the
        // wrapper built in onInterstitialAdLoaded.
        ATInterstitial interstitial = new ATInterstitial(activity.getApplicationContext(), unitId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode(""));
                onClicked();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode(""));
                onClosed();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode("") + adError.getDesc());
                onFailed(adError.getDesc());
            }

            @Override
            public void onInterstitialAdLoaded() {
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode(""));
				// Binds the loaded SDK object to this loader and to the activity used for the
				// request.
				ToponInterstitialAd interstitialAd = new ToponInterstitialAd(interstitial);
				interstitialAd.setLoader(InterstitialAdLoader.this);
				interstitialAd.setActivity(activity);
				BaseAdWrapper<ToponInterstitialAd> ad = new ToponFullScreenWrapper(interstitialAd);
				ad.setStyle(Style.topon_full);
				ad.setUnitId(unitId);
                onAdReady(ad);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode(""));
                onShown();
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                // Video start and end are only logged; they trigger no loader hook.
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode(""));
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode("") + adError.getDesc());
                onVideoError(adError.getDesc());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                DebugLog.logEvent(AdStringHelper.decode(""),
                        AdStringHelper.decode(""));
            }
        });
        // Results arrive only through the listener above; this method returns without waiting.
        interstitial.load();
    }
}
