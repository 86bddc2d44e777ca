/*
 * Loader base whose createAdInstance copies the inherited style into the config, adTag and adData
 * fields and then calls four empty hooks in a fixed order: loadAd, requestRewardedAd, requestAd,
 * doLoad. A subclass overrides only the step it needs. The remaining package methods are thin
 * forwarders that let subclasses report a loaded wrapper, a failure, an impression or a reward to
 * the PlacementAdLoader handlers.
 */
package unnamed;

import com.im.fox.ad.style.Style;

public abstract class AdLoader extends PlacementAdLoader {
    Style config;
    Style adTag;
    Style adData;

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
    protected void createAdInstance() {
        config = style;
        adTag = style;
        adData = style;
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

    protected void beginLoad() {
        super.load();
    }

    void deliver(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void deliverAd(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void onWrapperReady(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void fail(String message) {
        handleLoadFailure(message);
    }

    void notifyImpression() {
        show();
    }

    void deliverReward(RewardItem reward) {
        handleRewarded(reward);
    }
}
