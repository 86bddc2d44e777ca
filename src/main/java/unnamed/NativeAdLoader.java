/*
 * Loads one native ad through the com.facebook.ads SDK and maps its callbacks onto the base
 * loader's lifecycle. load() delegates to beginLoad, and doLoad is the override that starts the
 * SDK request. On success the listener wraps the loaded ad in a presenter and hands it to
 * onWrapperReady. Failures are reported through onLoadFailed, and clicks and impressions go
 * through notifyClicked and notifyImpression.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.melbelio.im.ad.AdStringHelper;

public class NativeAdLoader extends AdLoader {
    @Override
    String getAdType() {
        return AdStringHelper.decode("");
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void load() {
        beginLoad();
    }

    @Override
    protected void doLoad() {
        loadNativeAd();
    }

    /**
     * Builds the ad and a new listener on each call; the listener captures nativeAd so onAdLoaded
     * wraps the same instance that was requested.
     */
    private void loadNativeAd() {
        final Context ctx = getContext();
        final NativeAd nativeAd = new NativeAd(ctx, this.placementId);
        final NativeAdListener listener = new NativeAdListener() {
            // This guard belongs to one listener, so onLoadFailed runs at most once per request
            // even if the SDK reports several errors.
            private boolean errorReported = false;

            @Override
            public void onMediaDownloaded(Ad ad) {
                DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
            }

            @Override
            public void onAdClicked(Ad ad) {
                DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
                notifyClicked();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
                // The holder keeps a reference back to this loader and to the loaded ad; placement
                // id and adData are set on the wrapper before it is handed on.
                final BaseAdWrapper<FacebookNativeAdHolder> wrap = new AdViewPresenter(new FacebookNativeAdHolder(NativeAdLoader.this, nativeAd));
                wrap.setPlacementId(placementId);
                wrap.setAdData(adData);

                onWrapperReady(wrap);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode("") + adError.getErrorMessage());

                if (!errorReported) {
                    errorReported = true;
                    // The message includes the error code and text when adError is present, and a
                    // fallback text otherwise.
                    onLoadFailed(AdStringHelper.decode("") + (adError != null ? adError.getErrorCode() + AdStringHelper.decode("") + adError.getErrorMessage() : AdStringHelper.decode("")));
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode(""));
                notifyImpression();
            }
        };

        // An exception thrown while building or starting the request is reported as a load failure
        // with its message; this path does not pass through the listener's errorReported guard.
        try {
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        } catch (Exception e) {
            onLoadFailed(e.getMessage());
        }
    }
}
