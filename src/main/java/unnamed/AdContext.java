/*
 * Controls one ad placement. At construction it creates the placement's parameters, event logger,
 * reward handler, slot store, load controller and refresh config, and links its load scheduler
 * back to itself. Showing goes through the load controller. Loading builds a request, collects
 * matching slot configs for the primary and secondary ad types from the local cache, and starts
 * their loaders. When the round ends, onLoadRoundFinished feeds the scheduler and raises a failure
 * if nothing loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdContext extends AdController {
    private final int placementId;
    final AdPlacementConfig placementConfig;
    final PlacementLoadScheduler loadScheduler;
    PlacementRefreshConfig refreshConfig;
    private final AdParams params;
    private AdEventListener adListener;
    private Activity activity;
    private AdRequestBuilder request;

    public AdContext(int placementId, AdPlacementConfig placementConfig) {
        super(placementConfig);
        this.placementId = placementId;
        this.placementConfig = placementConfig;
        // Reuses the superclass's scheduler field and points it back at this placement before any
        // init call.
        this.loadScheduler = scheduler;
        this.loadScheduler.module = this;
        this.params = new AdParams(placementId, placementConfig);
        this.tracker = placementConfig.styleRegistry;
        this.eventLogger = new EventLogger(placementId);
        this.rewardHandler = new RewardHandler();
        this.slotStore = new SlotStore(this);
        this.loadController = new AdLoadController(this);
        this.refreshConfig = new PlacementRefreshConfig(placementConfig);
        super.periodicReporter = new PeriodicReporter(this);
        // Initialized here with the SDK's context; init re-initializes it with the host activity
        // when one is given.
        loadScheduler.init(SdkCore.getInstance().getContext());
    }

    public int getPlacementId() {
        return placementId;
    }

    public void init(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            loadScheduler.init(activity);
        }
        loadController.onHostReady(this);
    }

    public void setListener(AdEventListener listener) {
        this.adListener = listener;
    }

    AdEventListener getAdListener() {
        return adListener;
    }

    public void setContainer(ViewGroup container, int layoutId) {
        loadController.setContainer(container, layoutId);
    }

    /**
     * A throttled placement refuses at once. Otherwise the extras are copied into an Object map
     * before the load controller is asked for an ad. A null map throws in the HashMap copy.
     */
    public boolean show(Map<String, String> statics) {
        if (isThrottled()) {
            return false;
        }
        setExtras(new HashMap<String, Object>(statics));
        return loadController.requestAd();
    }

    public void load() {
        requestAd();
    }

    /**
     * With an ad already in the slot store, the controller is asked to serve it; otherwise the
     * controller is flagged as loading and a fresh load starts.
     */
    public void loadWithStatics(Map<String, String> statics) {
        setExtras(new HashMap<String, Object>(statics));
        if (isCached()) {
            loadController.requestAd();
        } else {
            loadController.setLoading(true);
            requestAd();
        }
    }

    public boolean isCached() {
        return slotStore.hasItem();
    }

    /**
     * Show and click reports differ only in the flag passed to the page event: true for show,
     * false for click.
     */
    public void reportShow(Map<String, String> statics) {
        AdEventReporter.createPageEvent(placementId, true, statics).send();
    }

    public void click(Map<String, String> statics) {
        AdEventReporter.createPageEvent(placementId, false, statics).send();
    }

    public PlacementLoadScheduler getLoadScheduler() {
        return loadScheduler;
    }

    public void loadAd() {
        requestAd();
    }

    public AdParams getParams() {
        return params;
    }

    public AdParams getAdRequest() {
        return params;
    }

    public PlacementRefreshConfig getConfig() {
        return refreshConfig;
    }

    public void reload(AdRequestBuilder request) {
        requestAd();
    }

    public AdRequestBuilder getLoadParams() {
        return request;
    }

    public void log(String message) {
        logEvent(message);
    }

    SlotStore adQueue() {
        return slotStore;
    }

    void reset() {
        loadScheduler.reset();
    }

    boolean isInitialized() {
        return loadScheduler.isReady();
    }

    boolean hasNetwork() {
        return loadScheduler.isNetworkReady();
    }

    boolean isPrivacyReady() {
        return true;
    }

    void recordAd(Ad ad) {
    }

    AdRequestBuilder getSession() {
        return request;
    }

    void clearPending() {
        loadScheduler.timer.setDelay(0);
    }

    boolean isInForeground() {
        return isDisplayed();
    }

    long getElapsedMillis() {
        return getElapsedSinceUpdate();
    }

    void onTimeout() {
        requestAd();
    }

    String getSessionId() {
        return getUpdatedAt();
    }

    /**
     * Builds a fresh request on each call, replacing the one that getLoadParams and getSession
     * return. Slots for the primary type come first. The secondary type's slots are added only
     * when its id differs, so one type is not collected twice. Returns whatever start reports.
     */
    boolean startLoaders() {
        Context context = loadScheduler.getContext();
        request = new AdRequestBuilder(new ConfigStore(context))
                .setActivity(activity)
                .setPlacementId(String.valueOf(placementId))
                .setTracker(tracker)
                .setListener(this)
                .addStyles(placementConfig.enabledStyles)
                .addExcludedStyles(placementConfig.disabledStyles);
        List<AdSlotConfig> slots = new ArrayList<>();
        addSlots(slots, params.primary.typeId);
        if (params.secondary.typeId != params.primary.typeId) {
            addSlots(slots, params.secondary.typeId);
        }
        logEvent(BusinessStringHelper.decode(""), slots.size());
        return request.build().start(slots, params);
    }

    /**
     * A type missing from the local cache adds nothing. A slot is dropped when its style is
     * excluded, or when an allow-list exists and lacks it; with allowed styles {fb_banner} and
     * none excluded, an fb_native slot is skipped. A null list does no filtering.
     */
    private void addSlots(List<AdSlotConfig> slots, int typeId) {
        AdInfo info = LocalAdCache.getInstance().getAd(typeId);
        if (info == null) {
            return;
        }
        for (AdSlotConfig slot : info.getSlots()) {
            if (request.getExcludedStyles() != null && request.getExcludedStyles().contains(slot.getStyle())) {
                continue;
            }
            if (request.getStyles() != null && !request.getStyles().contains(slot.getStyle())) {
                continue;
            }
            slots.add(slot);
        }
    }

    /**
     * The scheduler hears every outcome first; onAdFail is raised only when the round reports
     * nothing loaded.
     */
    void onLoadRoundFinished(boolean loaded) {
        loadScheduler.onRoundFinished(loaded);
        if (!loaded) {
            onAdFail(AdError.create(BusinessStringHelper.decode("")));
        }
    }
}
