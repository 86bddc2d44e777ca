/*
 * Vungle-backed loader that makes sure the Vungle SDK is initialized before the inherited prepare
 * step runs. If the SDK is not yet up, it reads the app id from the request and fails the load
 * when that id is empty. Otherwise it starts Vungle.init and resumes the inherited runAfterPrepare
 * only from onSuccess. createAdInstance then calls the empty loadBanner and loadAd hooks, and the
 * remaining methods forward to PlacementAdLoader.
 */
package unnamed;

import android.text.TextUtils;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public abstract class BaseBannerAd extends PlacementAdLoader {
    Style adId;
    AdSlotConfig settings;

    @Override
    public NetworkAdLoader setAdConfig(AdSlotConfig adConfig) {
        // adId takes whatever style holds once the superclass call returns.
        super.setAdConfig(adConfig);
        adId = style;
        settings = adConfig;
        return this;
    }

    @Override
    protected void runAfterPrepare(final Runnable runnable) {
        if (Vungle.isInitialized()) {
            super.runAfterPrepare(runnable);
            return;
        }
        String appId = request.readAppId();
        if (TextUtils.isEmpty(appId)) {
            handleLoadFailure(AdStringHelper.decode(""));
            return;
        }
        Vungle.init(appId, getContext().getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                // Qualified super call: it runs the parent's runAfterPrepare, not this override,
                // which would check initialization again.
                BaseBannerAd.super.runAfterPrepare(runnable);
            }

            @Override
            public void onError(VungleException exception) {
                // The Vungle exception's message is appended to the failure text, and the runnable
                // is never run.
                handleLoadFailure(AdStringHelper.decode("") + exception.getLocalizedMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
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

    void onAdReady(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void notifyAdLoaded(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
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
        // The reward is reported with a freshly built RewardItem from its no-argument constructor.
        handleRewarded(new RewardItem());
    }
}
