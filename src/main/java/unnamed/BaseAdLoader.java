package unnamed;

/**
 * The TopOn loaders' base: TopOn's SDK start (AdInitializer) plus the callbacks its loaders report
 * through, which lead to AdPresenter3's load, show, click and close steps.
 */
public abstract class BaseAdLoader extends AdInitializer {
    /** The TopOn placement: the slot's ad unit id. */
    String unitId;

    @Override
    public AdPresenter3 setAdConfig(AdConfig2 adConfig) {
        super.setAdConfig(adConfig);
        unitId = adConfig.getAdUnitId();
        return this;
    }

    @Override
    protected void createAdInstance() {
        loadAd();
    }

    protected void loadAd() {
    }

    void onAdReady(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void onFailed(String message) {
        handleLoadFailure(message);
    }

    void onShown() {
        show();
    }

    void onClicked() {
        handleShowFailure();
    }

    void onClosed() {
        destroy();
    }

    void onVideoError(String message) {
        notifyError(message);
    }
}
