/*
 * Loads a Vungle banner for this loader's placement and passes each outcome to the base class's
 * notify and ready callbacks. loadBanner checks that the Vungle SDK is initialized, picks a banner
 * size and calls Banners.loadBanner. On success it wraps a VungleBannerAdapter in a
 * ManagedViewHolder and hands it to onAdReady; on error it builds a message and calls
 * notifyFailure. The other public methods forward show, dismiss, click and error events to the
 * matching notify methods.
 */
package unnamed;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class BannerAdLoader extends BaseBannerAd {

    @Override
    public void loadBanner() {
        // With an uninitialized SDK no load is attempted, and the else branch reports failure at
        // once.
        if (Vungle.isInitialized()) {
            AdConfig.AdSize defaultSize = AdConfig.AdSize.BANNER;
            AdConfig.AdSize sizeFromConfig = Style.parseVungleBannerSize(getConfig().getId(this.adId));
            AdConfig.AdSize sizeFromSettings = Style.parseVungleBannerSize(this.settings.getSize());
            // The size parsed from the config entry for adId wins, then the size from settings,
            // then BANNER. For example, if the config entry parses to null but the settings size
            // parses, the settings size is used.
            final AdConfig.AdSize finalSize = sizeFromConfig != null ? sizeFromConfig : sizeFromSettings != null ? sizeFromSettings : defaultSize;

            Banners.loadBanner(this.placementId, finalSize, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    // The same finalSize goes onto both the view and its wrapper, so the reported
                    // size matches the size the banner was loaded with.
                    VungleBannerAdapter view = new VungleBannerAdapter(BannerAdLoader.this);
                    view.setPlacementId(BannerAdLoader.this.placementId);
                    view.setAdSize(finalSize);
                    BaseAdWrapper<VungleBannerAdapter> ad = new ManagedViewHolder(view);
                    ad.setPlacementId(BannerAdLoader.this.placementId);
                    ad.setAdId(BannerAdLoader.this.adId);
                    ad.setAdSize(finalSize);
                    BannerAdLoader.this.onAdReady(ad);
                }

                @Override
                public void onError(String placementId, VungleException throwable) {
                    String errorMessage = AdStringHelper.decode("");
                    // With an exception present, the message carries its exception code and
                    // localized text; otherwise a fixed decoded text is appended.
                    if (throwable != null) {
                        errorMessage += throwable.getExceptionCode() + AdStringHelper.decode("") + throwable.getLocalizedMessage();
                    } else {
                        errorMessage += AdStringHelper.decode("");
                    }
                    BannerAdLoader.this.notifyFailure(errorMessage);
                }
            });
        } else {
            this.notifyFailure(AdStringHelper.decode(""));
        }
    }

    /**
     * Reports failure with the error's message, or a fixed text when error is null; the message
     * argument is not used.
     */
    public void logError(String message, Throwable error) {
        String errorMessage = AdStringHelper.decode("") + (error != null ? error.getMessage() : AdStringHelper.decode(""));
        this.notifyFailure(errorMessage);
    }

    public void onShown(String placementId) {
        this.notifyShown();
    }

    public void onDismissed(String id) {
        this.notifyDismissed();
    }

    public void onClicked(String id) {
        this.notifyClicked();
    }
}
