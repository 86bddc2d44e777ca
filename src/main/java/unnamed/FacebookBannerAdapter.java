/*
 * Loads a Facebook Audience Network banner for adUnitId and reports the outcome through the
 * AdLoader hooks. loadAd picks a size, builds the AdView and a listener, then hands loadBannerAd
 * to ThreadUtils.runOnMainThread. The listener maps SDK callbacks onto handleError, handleLoaded,
 * handleImpression and handleClick, and on success wraps the same view in FacebookBannerAd.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;

/**
 * Facebook Banner 广告加载器
 *
 */
public class FacebookBannerAdapter extends AdLoader {

    /**
     * Attaches the listener through the SDK's load config builder, so this load's callbacks go to
     * that listener.
     */
    private static void loadBannerAd(AdView adView, AdListener listener) {
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    String getNetworkName() {
        return AdStringHelper.decode("");
    }

    @Override
    protected void loadAd() {
        Context context = getContext();

        // 确定 banner 尺寸：优先使用 tracker 的尺寸，其次 adConfig，默认 BANNER_HEIGHT_50
        AdSize adSize = AdSize.BANNER_HEIGHT_50;
        AdTracker tracker = getTracker();
        AdSize trackerSize = Style.parseFbBannerSize(tracker.getId(style));
        AdSize adConfigSize = Style.parseFbBannerSize(adConfig.getSize());
        // A null from parsing means no usable size. For example, a null tracker size with a
        // non-null adConfig size gives the adConfig size, and both null keep BANNER_HEIGHT_50.
        if (trackerSize != null) {
            adSize = trackerSize;
        } else if (adConfigSize != null) {
            adSize = adConfigSize;
        }

        // 创建 AdView 实例
        final AdView adView = new AdView(context, adUnitId, adSize);

        // Copied into a final local because the anonymous listener can capture only effectively
        // final variables, and adSize is reassigned above.
        final AdSize finalAdSize = adSize;
        AdListener listener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                AdLog.log(AdStringHelper.decode(""), AdStringHelper.decode("") + adError.getErrorMessage());
                // The message joins the error code and text; a null adError yields a fixed
                // fallback instead.
                String errorMsg = AdStringHelper.decode("") + (adError != null
                        ? adError.getErrorCode() + AdStringHelper.decode("") + adError.getErrorMessage()
                        : AdStringHelper.decode(""));
                handleError(errorMsg);
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                AdLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                // The loaded AdView itself is wrapped, tagged with unit id, chosen size and style,
                // and then handed to handleLoaded.
                BaseAdWrapper<AdView> wrapper = new FacebookBannerAd(adView);
                wrapper.setAdUnitId(adUnitId);
                wrapper.setSize(finalAdSize);
                wrapper.setStyle(style);
                handleLoaded(wrapper);
            }

            // 展示回调
            @Override
            public void onLoggingImpression(Ad ad) {
                AdLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                handleImpression();
            }

            // 点击回调
            @Override
            public void onAdClicked(Ad ad) {
                AdLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                handleClick();
            }
        };

        // Only the SDK load call is posted; the view and listener are built beforehand on the
        // calling thread.
        ThreadUtils.runOnMainThread(() -> loadBannerAd(adView, listener));
    }
}
