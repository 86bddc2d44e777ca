package unnamed;

import com.im.fox.ad.style.Style;

/**
 * The Facebook Audience Network loaders' base: each loader overrides one load hook and reports
 * through the callbacks below, which lead to AdPresenter3's load, show, click, close and reward
 * steps.
 */
public abstract class AdLoader extends AdPresenter3 {
    /** The Facebook placement: the slot's ad unit id. */
    String placementId;
    Style config;
    Style adTag;
    Style adData;

    @Override
    public AdPresenter3 setAdConfig(AdConfig2 adConfig) {
        super.setAdConfig(adConfig);
        placementId = adConfig.getAdUnitId();
        config = style;
        adTag = style;
        adData = style;
        return this;
    }

    String getNetworkName() {
        return "";
    }

    String getAdName() {
        return "";
    }

    String getAdTag() {
        return "";
    }

    String getAdType() {
        return "";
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
        requestRewardedAd();
        requestAd();
        doLoad();
    }

    protected void loadAd() {
    }

    protected void requestRewardedAd() {
    }

    protected void requestAd() {
    }

    protected void doLoad() {
    }

    /** AdPresenter3's own load, for a loader whose load() is its entry. */
    protected void beginLoad() {
        super.load();
    }

    void handleLoaded(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void deliver(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void deliverAd(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void onWrapperReady(AdWrapper2 wrapper) {
        handleError(wrapper);
    }

    void handleError(String message) {
        handleLoadFailure(message);
    }

    void fail(String message) {
        handleLoadFailure(message);
    }

    void onLoadFailed(String message) {
        handleLoadFailure(message);
    }

    void handleImpression() {
        show();
    }

    void notifyImpression() {
        show();
    }

    void handleClick() {
        handleShowFailure();
    }

    void notifyClicked() {
        handleShowFailure();
    }

    void notifyDismissed() {
        destroy();
    }

    void deliverReward(ValueHolder reward) {
        handleRewarded(reward);
    }
}
