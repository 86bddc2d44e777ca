package unnamed;

/**
 * The Mintegral loaders' base (banner and interstitial video): each overrides loadAd and reports
 * through the callbacks below, which lead to AdPresenter3's load, show, click and close steps.
 */
public abstract class BannerLoader extends AdPresenter3 {
    /** The slot's ad unit id. */
    String placementId;

    @Override
    public AdPresenter3 setAdConfig(AdConfig2 adConfig) {
        super.setAdConfig(adConfig);
        placementId = adConfig.getAdUnitId();
        return this;
    }

    @Override
    protected boolean isValid() {
        return true;
    }

    @Override
    protected void ensureInitialized() {
    }

    @Override
    protected void createAdInstance() {
        loadAd();
    }

    protected void loadAd() {
    }

    void handleLoaded(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void onAdLoaded(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void handleError(String message) {
        handleLoadFailure(message);
    }

    void onLoadFailed(String message) {
        handleLoadFailure(message);
    }

    void handleImpression() {
        show();
    }

    void onAdShown() {
        show();
    }

    void handleClick() {
        handleShowFailure();
    }

    void onAdClicked() {
        handleShowFailure();
    }

    void handleClose() {
        destroy();
    }

    void onAdClosed() {
        destroy();
    }

    void onShowFailed(String message) {
        notifyError(message);
    }
}
