/*
 * Loads a Facebook NativeBannerAd for the loader's placement and passes its callbacks to AdLoader
 * hooks. On a successful load, the ad is wrapped in a NativeBannerAdWrapper that carries the
 * placement id and config, and the wrapper is delivered. Impression callbacks call
 * reportImpression, and click callbacks call handleClick.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.melbelio.im.ad.AdStringHelper;

public class FacebookBannerLoader extends AdLoader {
    @Override
    protected String getPlacementId() {
        return AdStringHelper.decode("");
    }

    @Override
    protected void loadAd() {
        Context context = getContext();

        // The ad is final so that the listener can wrap this same object when it loads.
        final NativeBannerAd nativeAd = new NativeBannerAd(context, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            // Makes sure handleLoadFailure runs only once, however many times onError fires; each
            // loadAd call builds a new listener, and with it a new flag.
            private boolean reported = false;

            @Override
            public void onMediaDownloaded(Ad ad) {
                DebugLog.d(AdStringHelper.decode(""), AdStringHelper.decode(""));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                DebugLog.d(AdStringHelper.decode(""), AdStringHelper.decode(""));
                BaseAdWrapper holder = new NativeBannerAdWrapper(nativeAd);
                holder.setPlacementId(placementId);
                holder.setConfig(config);
                deliver(holder);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                DebugLog.d(AdStringHelper.decode(""), AdStringHelper.decode("") + adError.getErrorMessage());
                if (!reported) {
                    reported = true;
                    handleLoadFailure(AdStringHelper.decode("")+adError.getErrorCode()+AdStringHelper.decode("")+adError.getErrorMessage());
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                DebugLog.d(AdStringHelper.decode(""), AdStringHelper.decode(""));
                reportImpression();
            }

            @Override
            public void onAdClicked(Ad ad) {
                DebugLog.d(AdStringHelper.decode(""), AdStringHelper.decode(""));
                handleClick();
            }
        };

        // Exceptions thrown while the request is built or started go straight to handleLoadFailure
        // with the exception's message, which can be null; this path does not check the reported
        // flag.
        try {
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } catch (Exception e) {
            handleLoadFailure(e.getMessage());
        }
    }
}
