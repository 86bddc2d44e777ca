/*
 * Receives ad lifecycle callbacks for one placement and passes each one to the tracker, the load
 * controller and the reward handler, logging it first through the event logger. The constructor
 * builds a PlacementLoadScheduler from the config and registers itself in ListenerRegistry under
 * the scheduler's id, so events for that id reach it. The tracker, slot store, reward handler,
 * load controller and logger are not set by this constructor and must be assigned before the
 * callbacks or status methods run. Caller extras are kept as a map, along with the time they were
 * last set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class AdController implements AdEventListener {
    protected AdTracker tracker;
    protected SlotStore slotStore;
    protected RewardHandler rewardHandler;
    private Map<String, Object> extras;
    protected AdLoadController loadController;
    protected PlacementLoadScheduler scheduler;
    /**
     * Time of the last call that isThrottled accepted; 0 until then.
     */
    private AtomicLong lastCallTime;
    private String updatedAt;
    protected PeriodicReporter periodicReporter;
    protected EventLogger eventLogger;

    public AdController(AdPlacementConfig config) {
        this.extras = new HashMap();
        this.updatedAt = "";
        this.lastCallTime = new AtomicLong(0);
        this.scheduler = new PlacementLoadScheduler(config);
        ListenerRegistry.getInstance().register(this.scheduler.id, this);
    }

    // Returns true when called again within one second of the last accepted call.
    boolean isThrottled() {
        // The absolute difference also throttles when the clock has moved back by less than a
        // second. Only accepted calls reset the time, so calls at 0, 500 and 1000 ms are accepted,
        // throttled and accepted.
        if (Math.abs(System.currentTimeMillis() - lastCallTime.get()) < 1000) {
            DebugLog.warn(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
            return true;
        } else {
            lastCallTime.set(System.currentTimeMillis());
            return false;
        }
    }

    public boolean isReady() {
        return this.scheduler.isReady();
    }

    public boolean isDisplayed() {
        return this.loadController.displayed;
    }

    public String getString() {
        try {
            // Gives an empty string when extras is null or the value is not a String, and null
            // when the key is absent.
            return extras != null ? (String) extras.get(BusinessStringHelper.decode("")) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public long getElapsedSinceUpdate() {
        // Milliseconds since the load controller's last show time, not since setExtras was called.
        return Math.abs(System.currentTimeMillis() - loadController.lastShowTime);
    }

    public boolean isAvailable() {
        return this.rewardHandler.isReady();
    }

    public boolean isPlacementEnabled() {
        return scheduler.isEnabled();
    }

    SlotStore getSlotStore() {
        return this.slotStore;
    }

    void requestAd() {
        // Refreshes first so the enabled check below sees the scheduler's current state.
        this.scheduler.refresh();
        boolean active = true;
        if (!this.scheduler.isEnabled()) {
            // A disabled placement ends any load in progress with an error, reported to both the
            // load controller and the tracker.
            if (this.loadController.loading) {
                AdError error = AdError.create(BusinessStringHelper.decode(""));
                this.loadController.failWith(error, false);
                this.tracker.onFail(error);
            }

            active = false;
        }

        if (active) {
            this.logEvent(BusinessStringHelper.decode(""));
            // Only an enabled placement releases the load controller and resets the reward
            // handler.
            this.loadController.release();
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
        this.loadController.onAdClicked(ad);
    }

    @Override
    public void onAdClosed(Ad ad) {
        logEvent(BusinessStringHelper.decode(""));
        this.tracker.onClose(ad);
        this.loadController.onAdClosed(ad);
        this.rewardHandler.onClose(ad);

    }

    @Override
    public void onAdFail(AdError error) {
        logEvent(BusinessStringHelper.decode(""), error);
        this.tracker.onFail(error);
        this.loadController.onError(error);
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
        this.loadController.onAdRewarded(ad);

        // Only markShown is guarded, so the tracker and load controller get the ad even when it is
        // null.
        if (ad != null)
            ad.markShown();

    }

    void notifyDismissed(Ad ad) {
        this.rewardHandler.onDismiss(ad);
    }

    public boolean isNetworkReady() {
        return this.scheduler.isNetworkReady();
    }

    public Map<String, Object> getExtras() {
        return this.extras;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    AdTracker getTracker() {
        return this.tracker;
    }

    public void setExtras(@NonNull Map<String, Object> extras) {
        DebugLog.info(BusinessStringHelper.decode(""), BusinessStringHelper.decode("") + extras);
        // Keeps the caller's map itself, so later changes to it show through getExtras. updatedAt
        // becomes the current epoch milliseconds as a string.
        this.extras = extras;
        updatedAt = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onLoadComplete(Ad ad) {
        // A null ad is dropped before any logging or forwarding.
        if (ad == null) {
            return;
        }

        logEvent(BusinessStringHelper.decode("") + ad.getDetails().toString());
        loadController.onAdLoaded(ad);
        tracker.onImpression(ad);
        rewardHandler.onLoaded(ad);
    }

    @Override
    public void onAdError(Ad ad, AdError error) {
        logEvent(BusinessStringHelper.decode(""), error);
        tracker.onLoadFail(ad, error);
        loadController.onError(error);
    }

    public void logEvent(Object... message) {
        eventLogger.log(message);
    }

}
