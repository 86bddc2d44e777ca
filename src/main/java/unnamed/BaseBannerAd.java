package unnamed;

import com.im.fox.ad.style.Style;

public abstract class BaseBannerAd extends PlacementAdLoader {
    Style adId;
    AdConfig2 settings;

    @Override
    public AdPresenter3 setAdConfig(AdConfig2 adConfig) {
        super.setAdConfig(adConfig);
        adId = style;
        settings = adConfig;
        return this;
    }

    @Override
    protected void ensureInitialized() {
    }

    @Override
    protected void createAdInstance() {
        loadBanner();
        loadAd();
    }

    public void loadBanner() {
    }

    public void loadAd() {
    }

    AdTracker getConfig() {
        return getTracker();
    }

    void onAdReady(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void notifyAdLoaded(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void notifyFailure(String message) {
        handleLoadFailure(message);
    }

    void notifyLoadFailed(String message) {
        handleLoadFailure(message);
    }

    void notifyShown() {
        show();
    }

    void notifyAdStarted() {
        show();
    }

    void notifyAdEnd() {
        destroy();
    }

    void notifyAdRewarded() {
        handleRewarded(new ValueHolder());
    }
}
