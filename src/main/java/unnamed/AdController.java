package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class AdController implements AdEventListener {
    protected AdTracker tracker;
    protected SlotStore listener;
    protected RewardHandler rewardHandler;
    private Map<String, Object> extras;
    protected AdLoadController state;
    protected PlacementLoadScheduler loader;
    private AtomicLong lastCallTime;
    private String updatedAt;
    protected PeriodicReporter config;
    protected EventLogger helper;

    public AdController(AdPlacementConfig config) {
        this.extras = new HashMap();
        this.updatedAt = "";
        this.lastCallTime = new AtomicLong(0);
        this.loader = new PlacementLoadScheduler(config);
        ListenerRegistry.getInstance().register(this.loader.id, this);
    }

    // Returns true when called again within one second of the last accepted call.
    boolean isThrottled() {
        if (Math.abs(System.currentTimeMillis() - lastCallTime.get()) < 1000) {
            DebugLog2.warn(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
            return true;
        } else {
            lastCallTime.set(System.currentTimeMillis());
            return false;
        }
    }

    public boolean isReady() {
        return this.loader.isReady();
    }

    public boolean isEnabled() {
        return this.state.displayed;
    }

    public String getString() {
        try {
            return extras != null ? (String) extras.get(BusinessStringHelper.decode("")) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public long getElapsedSinceUpdate() {
        return Math.abs(System.currentTimeMillis() - state.lastShowTime);
    }

    public boolean isAvailable() {
        return this.rewardHandler.isReady();
    }

    public boolean hasAd() {
        return loader.isEnabled();
    }

    SlotStore getListener() {
        return this.listener;
    }

    void requestAd() {
        this.loader.refresh();
        boolean active = true;
        if (!this.loader.isEnabled()) {
            if (this.state.loading) {
                AdError error = AdError.create(BusinessStringHelper.decode(""));
                this.state.failWith(error, false);
                this.tracker.onFail(error);
            }

            active = false;
        }

        if (active) {
            this.logEvent(BusinessStringHelper.decode(""));
            this.state.release();
            this.rewardHandler.reset();
        }

    }

    public void onCleanup() {
    }

    @Override
    public void onAdClicked(Ad ad) {
        logEvent(BusinessStringHelper.decode(""));
        this.tracker.onClick(ad);
        this.rewardHandler.onClick(ad);
        this.state.onAdClicked(ad);
    }

    @Override
    public void onAdClosed(Ad ad) {
        logEvent(BusinessStringHelper.decode(""));
        this.tracker.onClose(ad);
        this.state.onAdCompleted(ad);
        this.rewardHandler.onClose(ad);

    }

    @Override
    public void onAdFail(AdError error) {
        logEvent(BusinessStringHelper.decode(""), error);
        this.tracker.onFail(error);
        this.state.onError(error);
    }

    @Override
    public void onAdShowed(Ad ad) {
        logEvent(BusinessStringHelper.decode("") + ad.getDetails());
        ad.markShown();
        this.tracker.onShow(ad);
    }

    @Override
    public void onRewarded(Ad ad, RewardItem event) {
        logEvent(BusinessStringHelper.decode(""));
        this.tracker.onReward(ad, event);
        this.state.onAdReplaced(ad);

        if (ad != null)
            ad.markShown();

    }

    void notifyDismissed(Ad ad) {
        this.rewardHandler.onDismiss(ad);
    }

    public boolean isNetworkReady() {
        return this.loader.isNetworkReady();
    }

    public Map<String, Object> getExtras() {
        return this.extras;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    AdTracker getTracker() {
        return this.tracker;
    }

    public void setExtras(@NonNull Map<String, Object> extras) {
        DebugLog2.info(BusinessStringHelper.decode(""), BusinessStringHelper.decode("") + extras);
        this.extras = extras;
        updatedAt = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onLoadComplete(Ad ad) {
        if (ad == null) {
            return;
        }

        logEvent(BusinessStringHelper.decode("") + ad.getDetails().toString());
        state.onAdLoaded(ad);
        tracker.onImpression(ad);
        rewardHandler.onLoaded(ad);
    }

    @Override
    public void onAdError(Ad ad, AdError error) {
        logEvent(BusinessStringHelper.decode(""), error);
        tracker.onLoadFail(ad, error);
        state.onError(error);
    }

    public void logEvent(Object... message) {
        helper.log(message);
    }

}
