/*
 * Adapts the generic network loader so subclasses see the slot id, style, slot config and request
 * as package fields. It routes the loader's hooks to simpler overridable methods: preparation goes
 * to initAndLoad, initialization to release, and instance creation to prepareBanner. The remaining
 * package methods pass straight through to the loader's context, tracker, result and event
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.im.fox.ad.style.Style;

public abstract class AdBase extends NetworkAdLoader {
    String placementId;
    Style adKey;
    AdSlotConfig adOptions;
    AdRequestBuilder platformConfig;

    /**
     * The slot fields are copied after the superclass call, so adKey reads style once the
     * superclass has handled the config; a null config throws at getAdUnitId.
     */
    @Override
    public NetworkAdLoader setAdConfig(AdSlotConfig adConfig) {
        super.setAdConfig(adConfig);
        placementId = adConfig.getAdUnitId();
        adKey = style;
        adOptions = adConfig;
        return this;
    }

    @Override
    public NetworkAdLoader setRequest(AdRequestBuilder request) {
        super.setRequest(request);
        platformConfig = request;
        return this;
    }

    @Override
    protected boolean isValid() {
        return true;
    }

    @Override
    protected void runAfterPrepare(Runnable runnable) {
        initAndLoad(runnable);
    }

    /**
     * By default, hands the load action to the loader's own prepare step; an override replaces
     * that call.
     */
    protected void initAndLoad(Runnable loadAction) {
        super.runAfterPrepare(loadAction);
    }

    @Override
    protected void ensureInitialized() {
        release();
    }

    protected void release() {
    }

    @Override
    protected void createAdInstance() {
        prepareBanner();
    }

    protected void prepareBanner() {
    }

    AdTracker getAdSettings() {
        return getTracker();
    }

    Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * Null when the loader has no context.
     */
    Context getAppContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    void notifyLoaded(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void notifyLoadFailed(String message) {
        handleLoadFailure(message);
    }

    /**
     * Stops the current ad only if one exists; resuming shows it again through show.
     */
    void pauseAd() {
        if (adInstance != null) {
            adInstance.stop();
        }
    }

    void resumeAd() {
        show();
    }

    void logEvent(String message) {
        logState(message);
    }

    void reportAdEvent() {
        reportImpression();
    }
}
