/*
 * Base class that drives one ad network load for a configured slot and passes the ad's lifecycle
 * on to listeners and event reports. A caller sets the request, slot config, ad params and
 * listeners, then calls load. load validates, runs ensureInitialized, arms a main-looper timeout
 * and posts init, which builds the Ad and hands off to the subclass's createAdInstance. Outcomes
 * come back through handleAdLoaded or handleLoadFailure, and later events through show,
 * handleClicked, handleRewarded and destroy. The loader is itself the timeout Runnable, and the
 * timedOut flag decides whether a late failure still reaches the event listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;

@SuppressWarnings("unused")
public abstract class NetworkAdLoader implements Runnable {
    /**
     * Set by onTimeout and reset each time a timeout is armed; handleLoadFailure and
     * handleAdLoaded both check it.
     */
    boolean timedOut = false;
    AdSlotConfig adConfig;
    AdRequestBuilder request;
    int priority;
    AdLoaderListener adListener;
    AdEventListener eventListener;
    AdParams adParams;
    String adUnitId;
    Ad adInstance;
    Style style;
    /**
     * Stays zero unless a timeout is armed, and in that case every elapsed time sent in events is
     * 0.
     */
    long startTime;
    /**
     * Created on the main looper by scheduleTimeout; while it is null no timeout was posted, and
     * cancelTimeout does nothing.
     */
    Handler handler;
    long timeoutMillis;

    public void register() {
        AdPool.register(this);
    }

    private void reportDisplayTime() {
        long duration = adInstance.getLoadDuration();
        AdEventReporter.createDisplayTimeEvent(request, style, adUnitId, duration, getPlacementId(), getRequestId(),
                getChannelTag(), getSessionId()).send();
    }

    private Object getSourceObject() {
        return adInstance == null || adInstance.getAdWrapper() == null ? null : adInstance.getAdWrapper().getSourceObject();
    }

    /**
     * The timeout is posted before init is handed off, so the limit also covers init's work. A
     * non-positive timeout posts nothing, and timedOut then stays as it was.
     */
    private void scheduleTimeout() {
        timeoutMillis = getTimeoutMillis();
        if (timeoutMillis > 0) {
            logState(AdStringHelper.decode("") + timeoutMillis);
            timedOut = false;
            startTime = System.currentTimeMillis();
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this, timeoutMillis);
        } else {
            logState(AdStringHelper.decode(""));
        }
        postToMainThread(this::init);
    }

    private void notifyLoadFinished() {
        if (adListener != null) {
            adListener.onLoadFinished(this);
        }
    }

    private void notifyShowed() {
        if (eventListener != null) {
            eventListener.onAdShowed(adInstance);
        }
    }

    /**
     * For example, a start at 1000 ms and a call at 1350 ms gives 350; with no start time it gives
     * 0.
     */
    private long getElapsedTime() {
        return startTime != 0 ? System.currentTimeMillis() - startTime : 0;
    }

    private void reportLoadStart() {
        AdEventReporter.createLoadStartEvent(request, style, adUnitId).send();
    }

    private void notifyLoaded() {
        if (eventListener != null) {
            eventListener.onLoadComplete(adInstance);
        }
    }

    private void notifyClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked(adInstance);
        }
    }

    private void reportShow() {
        AdEventReporter.createShowEvent(request, style, adUnitId, getSourceObject(),
                getElapsedTime(), getPlacementId(), getRequestId()).send();
    }

    private void reportPlaybackStart() {
        long displayDuration = adInstance.getDisplayDuration();
        AdEventReporter.createPlaybackStartEvent(request, style, adUnitId, getSourceObject(),
                displayDuration, getPlacementId(), getRequestId(), getChannelTag(), getSessionId(),
                getTraceId()).send();
    }

    private void stopAdInstance() {
        if (adInstance != null) {
            adInstance.stop();
        }
    }

    /** Ends a shown ad without reporting its close (the caller reports it). */
    void finishAd() {
        stopAdInstance();
        if (adInstance != null) {
            adInstance.release();
        }
    }

    private void reportFailedLoad() {
        long duration = adInstance.getFailureDuration();
        AdEventReporter.createFailedLoadEvent(request, style, adUnitId, getSourceObject(), duration,
                getPlacementId(), getRequestId(), getChannelTag(), getSessionId()).send();
    }

    private void cancelTimeout() {
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }

    /**
     * A positive timeout on the request wins; otherwise the tracker's per-style value is used, so
     * a request value of 0 with a tracker value of 5000 arms a 5000 ms timeout.
     */
    protected long getTimeoutMillis() {
        long timeoutMillis = request.getTimeoutMillis();
        return timeoutMillis <= 0 ? getTracker().getTimeout(style) : timeoutMillis;
    }

    void notifyClosed() {
        if (eventListener != null) {
            eventListener.onAdClosed(adInstance);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void reportImpression() {
        long duration = adInstance.getDisplayDuration();
        AdEventReporter.createImpressionEvent(request, style, adUnitId, getSourceObject(), duration, getPlacementId(),
                getRequestId(), getChannelTag(), getSessionId()).send();
    }

    public NetworkAdLoader setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    /**
     * Without a tracker on the request, each call builds a new default AdTracker, so nothing set
     * on that object is kept.
     */
    protected AdTracker getTracker() {
        AdTracker adTracker = request.getTracker();
        return adTracker != null ? adTracker : new AdTracker();
    }

    void handleClicked() {
        logState(AdStringHelper.decode(""));
        reportFailedLoad();
        notifyClicked();
    }

    // Called when the load operation times out.
    void onTimeout() {
        ReportLogger.logDebug(AdStringHelper.decode("") + getStyle().getName());
        notifyLoadFinished();
        timedOut = true;
        logState(AdStringHelper.decode("") + timeoutMillis);
        // call the listener if required
        if (eventListener != null) {
            // timed out, so passing a null object to indicate the failure
            eventListener.onLoadComplete(null);
        }
        AdEventReporter.createTimeoutEvent(request, adUnitId, style, timeoutMillis).send();
    }

    protected boolean checkAdUnitId() {
        if (TextUtils.isEmpty(adUnitId)) {
            logState(AdStringHelper.decode(""));
            return false;
        }
        return true;
    }

    protected abstract void ensureInitialized();

    protected String getRequestId() {
        return "";
    }

    protected String getTraceId() {
        return "";
    }

    protected String getPlacementId() {
        return "";
    }

    protected String getChannelTag() {
        return "";
    }

    protected String getSessionId() {
        return "";
    }

    /**
     * Reads from the slot config, so setAdConfig must run before load.
     */
    protected String getAdUnitIdFromConfig() {
        return adConfig.getAdUnitId();
    }

    public Style getStyle() {
        return style;
    }

    /**
     * Falls back to the request's Activity when no plain context was given, and may still return
     * null.
     */
    public Context getContext() {
        Context context = request.getContext();
        if (context == null && request.getActivity() != null) {
            context = request.getActivity();
        }
        return context;
    }

    void show() {
        logState(AdStringHelper.decode(""));
        reportPlaybackStart();
        notifyShowed();
    }

    /**
     * Unlike finishAd, this also tells the event listener that the ad closed; an exception from
     * release is printed, not thrown.
     */
    void destroy() {
        logState(AdStringHelper.decode(""));
        stopAdInstance();
        notifyClosed();
        try {
            if (adInstance != null) {
                adInstance.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getActivity() {
        if (request.getActivity() != null) {
            return request.getActivity();
        }
        if (request.getContext() instanceof Activity) {
            return (Activity) request.getContext();
        }
        return null;
    }

    /**
     * Creates a fresh Ad bound to this loader, replacing any earlier one, before the subclass
     * starts its request in createAdInstance.
     */
    void init() {
        adInstance = new Ad(this);
        logState(AdStringHelper.decode(""));
        reportLoadStart();
        createAdInstance();
    }

    protected abstract boolean isValid();

    /**
     * Cleanup runs before the listener call, so the Ad passed to onAdError has already been
     * cleaned up.
     */
    protected void notifyError(String msg) {
        DebugLog.logDebug(AdStringHelper.decode(""), AdStringHelper.decode("") + msg);
        AdEventReporter.createErrorEvent(request, style, adUnitId, null,
                getElapsedTime(), msg, getPlacementId(), getRequestId()).send();
        if (adInstance != null) {
            adInstance.cleanup();
        }
        if (eventListener != null) {
            eventListener.onAdError(adInstance, AdError.fromMessage(msg));
        }
    }

    /**
     * The timeout is cancelled before the check, so only a timeout that already fired suppresses
     * the null onLoadComplete; adListener and the failure report are notified either way.
     */
    void handleLoadFailure(String msg) {
        ReportLogger.logDebug(AdStringHelper.decode("") + getStyle().getName());
        notifyLoadFinished();
        logState(AdStringHelper.decode("") + msg);
        reportFailure(msg);
        cancelTimeout();
        if (timedOut) {
            // timed out
            return;
        }
        if (eventListener != null) {
            eventListener.onLoadComplete(null);
        }
    }

    /**
     * The Ad takes the result before the timeout is cancelled, and a load that already timed out
     * still reaches onLoadComplete with the real ad after the earlier null. If the notification
     * throws, its message goes through handleLoadFailure.
     */
    void handleAdLoaded(BaseAdWrapper adWrapper) {
        ReportLogger.logInfo(AdStringHelper.decode("") + getStyle().getName() + AdStringHelper.decode("") + adConfig.getConfigId());
        notifyLoadFinished();
        reportShow();
        // adParams must be set by this point, because its ad policy is passed to the Ad.
        adInstance.handleResult(adConfig, adWrapper, adParams.getAdPolicy());
        if (!timedOut) {
            // not timed out, cancel the timeout scheduling
            cancelTimeout();
        } else {
            logState(AdStringHelper.decode(""));
        }
        try {
            logState(AdStringHelper.decode("") + adInstance.getStateSummary());
            notifyLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            handleLoadFailure(e.getMessage());
        }
    }

    private void notifyRewarded(RewardItem reward) {
        if (eventListener != null) {
            eventListener.onRewarded(adInstance, reward);
        }
    }

    /**
     * Each rejection ends with onLoadFinished and a null onLoadComplete, with no timeout armed;
     * otherwise preparation runs on the calling thread before scheduleTimeout.
     */
    public void load() {
        adUnitId = getAdUnitIdFromConfig();
        logState(AdStringHelper.decode(""));
        if (!isValid()) {
            notifyLoadFinished();
            if (eventListener != null) {
                eventListener.onLoadComplete(null);
            }
            return;
        }
        if (!checkAdUnitId()) {
            notifyLoadFinished();
            if (eventListener != null) {
                eventListener.onLoadComplete(null);
            }
            return;
        }
        runAfterPrepare(this::scheduleTimeout);
    }

    protected abstract void createAdInstance();

    /**
     * scheduleTimeout posts this object as the delayed timeout, so running it means the limit has
     * passed.
     */
    @Override
    public void run() {
        // timed out
        onTimeout();
    }

    /**
     * The display-time report is sent before the reward reaches the event listener.
     */
    void handleRewarded(RewardItem reward) {
        logState(AdStringHelper.decode(""));
        reportDisplayTime();
        notifyRewarded(reward);
    }

    public AdRequestBuilder getRequest() {
        return request;
    }

    public NetworkAdLoader setRequest(AdRequestBuilder request) {
        this.request = request;
        return this;
    }

    public NetworkAdLoader setAdListener(AdLoaderListener adListener) {
        this.adListener = adListener;
        return this;
    }

    /**
     * Priority and style are copied from the config at this point, so later changes to the config
     * do not reach them.
     */
    public NetworkAdLoader setAdConfig(AdSlotConfig config) {
        adConfig = config;
        priority = adConfig.getPriority();
        style = adConfig.getStyle();
        return this;
    }

    public NetworkAdLoader setAdParams(AdParams adParams) {
        this.adParams = adParams;
        return this;
    }

    @SuppressLint("DefaultLocale")
    protected void logState(String msg) {
        AdLogger.log(String.format(AdStringHelper.decode(""),
                request == null ? 0 : request.getFlags(),
                request.getPlacementId(),
                request.getWidth(),
                priority,
                style.getName(),
                adUnitId,
                msg));
    }

    private void reportFailure(String errorMsg) {
        AdEventReporter.createFailureEvent(request, style, adUnitId, null,
                getElapsedTime(), errorMsg).send();
    }

    static void postToMainThread(Runnable runnable) {
        MainThread.post(runnable);
    }

    static boolean isOnMainThread(Runnable runnable) {
        return MainThread.isOnMainThread(runnable);
    }

    /**
     * Subclass setup in ensureInitialized runs first; the runnable then runs on the same thread,
     * and a null runnable is skipped.
     */
    protected void runAfterPrepare(Runnable runnable) {
        ensureInitialized();
        if (runnable != null) {
            runnable.run();
        }
    }
}
