/*
 * Loads a Facebook interstitial for the inherited placementId and maps the SDK listener to
 * AdLoader hooks. On a successful load, the ad is wrapped in an InterstitialAdWrapper that carries
 * the placement id and adConfig, then handed to deliverAd. Errors go to fail, while dismiss, click
 * and impression callbacks go to the matching notify methods.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.melbelio.im.ad.AdStringHelper;

public class FacebookInterstitialAdLoader extends AdLoader {

	@Override
	String getAdTag() {
		return AdStringHelper.decode("");
	}

	@Override
	protected void requestAd() {
		Context context = getContext();
		final InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
				notifyDismissed();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
				// Appends the error code and message when the SDK passes an AdError; a null error
				// falls back to a fixed string.
				String reason = AdStringHelper.decode("") + ((null != adError) ? adError.getErrorCode() + AdStringHelper.decode("") + adError.getErrorMessage() : AdStringHelper.decode(""));
				fail(reason);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
				// Wraps the same InterstitialAd instance the listener was attached to.
				BaseAdWrapper<InterstitialAd> wrapper = new InterstitialAdWrapper(interstitialAd);
				wrapper.setPlacementId(placementId);
				wrapper.setAdConfig(adConfig);
				deliverAd(wrapper);
			}

			@Override
			public void onAdClicked(Ad ad) {
				DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
				notifyClicked();
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
				notifyImpression();
			}
		};
		// A synchronous exception from building the config or starting the load goes through the
		// same fail path as an asynchronous onError.
		try {
			InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener);
			interstitialAd.loadAd(builder.build());
		} catch (Exception e) {
			fail(e.getMessage());
		}
	}
}
