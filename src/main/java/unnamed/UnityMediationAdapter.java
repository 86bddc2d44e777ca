/*
 * Bridges an abstract network ad loader to the Unity Mediation SDK. runAfterPrepare runs an action
 * at once when the SDK is initialized. Otherwise it queues the adapter in a static list with its
 * action and starts initialization. On success every queued action runs and the list is cleared;
 * on failure only the calling adapter is removed and failed. Impression events are kept only for
 * this adUnitId, and the three getters read the stored impression only while its key matches.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbelio.im.ad.AdStringHelper;
import com.unity3d.mediation.IImpressionListener;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UnityMediationAdapter extends NetworkAdLoader implements IImpressionListener {
    /**
     * Shared by every adapter instance. It is a plain ArrayList, changed from callers and from SDK
     * callbacks.
     */
    private static List<UnityMediationAdapter> pendingAdapters = new ArrayList<>();
    private AtomicBoolean subscribed = new AtomicBoolean(false);
    private String impressionKey = "";
    private ImpressionData impressionData;
    /**
     * Holds one action per adapter, so a second call before initialization ends replaces the
     * first.
     */
    protected Runnable pendingRunnable;

    private void runDeferredLoad() {

        doLoad();
    }

    abstract void doLoad();

    /**
     * Runs on whatever thread delivers the completion callback. Clearing afterwards leaves nothing
     * for a later completion to rerun.
     */
    private void flushPendingAdapters() {
        DebugLog.debug(AdStringHelper.decode(""), AdStringHelper.decode("")+ pendingAdapters);
        for (UnityMediationAdapter adapter : pendingAdapters) {
            if (adapter != null && adapter.pendingRunnable != null) {
                adapter.pendingRunnable.run();
            }
        }
        pendingAdapters.clear();
    }

    @Override
    protected String getRequestId() {
        String requestId = "";
        // The impression data counts only when the last impression was for this unit.
        if (impressionData != null && adUnitId.equals(impressionKey)) {
            requestId = impressionData.getAdSourceName();
            // An empty source name gives a fixed fallback instead of the empty string.
            if (TextUtils.isEmpty(requestId)) {
                return AdStringHelper.decode("");
            }
            // The lowercased name is tested against the substrings in order, and the first match
            // wins. With no match, the name is returned in its original case.
            String lowerCaseName = requestId.toLowerCase();
            if (lowerCaseName.contains(AdStringHelper.decode(""))) {
                requestId = AdStringHelper.decode("");
            }else if (lowerCaseName.contains(AdStringHelper.decode(""))) {
                requestId = AdStringHelper.decode("");
            }else if (lowerCaseName.contains(AdStringHelper.decode(""))) {
                requestId = AdStringHelper.decode("");
            }else if (lowerCaseName.contains(AdStringHelper.decode(""))) {
                requestId = AdStringHelper.decode("");
            }else if (lowerCaseName.contains(AdStringHelper.decode(""))) {
                requestId = AdStringHelper.decode("");
            }else if (lowerCaseName.contains(AdStringHelper.decode(""))) {
                requestId = AdStringHelper.decode("");
            }
            logState(AdStringHelper.decode("")+lowerCaseName+AdStringHelper.decode("")+requestId);
        }
        return requestId;
    }

    @Override
    protected boolean isValid() {
        // Returns true only if the named class can be loaded. Otherwise it logs, prints the trace
        // and returns false.
        try {
            Class.forName(AdStringHelper.decode(""));
            return true;
        } catch (ClassNotFoundException e) {
            DebugLog.error(AdStringHelper.decode(""), AdStringHelper.decode(""));
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void register() {

        // compareAndSet keeps repeated register calls to one subscription.
        if (subscribed.compareAndSet(false, true)) {
            ImpressionEventPublisher.subscribe(this);
        }
    }
    public void unsubscribe() {
        try {
            // If unsubscribe throws, the flag stays true and register won't subscribe again.
            ImpressionEventPublisher.unsubscribe(this);
            subscribed.set(false);
        } catch (Exception e) {
        }
    }

    @Override
    protected String getChannelTag() {
        String value = "";
        if (impressionData != null && adUnitId.equals(impressionKey)) {
            value = impressionData.getPublisherRevenuePerImpression();
        }
        return value;
    }

    @Override
    public void onImpression(@NonNull String adKey, @Nullable ImpressionData impressionData) {
        // Events for other ad units are dropped before logging.
        if(!(adKey.equals(adUnitId))){
            return;
        }
        DebugLog.warning(AdStringHelper.decode(""), AdStringHelper.decode("")+adKey+ AdStringHelper.decode("")+(impressionData == null ? null : impressionData.json));
        recordImpression(adKey, impressionData);
    }

    protected void recordImpression(String adKey, ImpressionData impressionData)
    {
        // Stored before show() so that show and the getters see this impression.
        impressionKey = adKey;
        this.impressionData = impressionData;
        show();
    }

    @Override
    protected void createAdInstance() {
        // doLoad runs later on the main thread, not inside this call.
        MainThread.post(this::runDeferredLoad);
    }

    @Override
    protected String getPlacementId() {
        String value = "";
        if (impressionData != null && adUnitId.equals(impressionKey)) {
            value = impressionData.getAdSourceInstance();
        }
        return value;
    }

    @Override
    protected void runAfterPrepare(Runnable action) {
        // Already initialized: the action runs synchronously on the caller's thread.
        if (UnityMediation.getInitializationState() == InitializationState.INITIALIZED) {
            action.run();
            return;
        }

        String gameId = AdAppConfig.getGameId();
        // A missing game id fails the load at once, without queuing.
        if (TextUtils.isEmpty(gameId)) {
            String emptyGameIdMessage = AdStringHelper.decode("");
            DebugLog.error(AdStringHelper.decode(""), AdStringHelper.decode("")+emptyGameIdMessage);
            handleLoadFailure(emptyGameIdMessage);
            return;
        }

        // The contains check stops one adapter from being queued twice.
        if (!pendingAdapters.contains(this)) {
            pendingAdapters.add(this);
        }
        pendingRunnable = action;
        DebugLog.debug(AdStringHelper.decode(""),AdStringHelper.decode(""));
        // Each call made before initialization ends starts initialize again. Any completion
        // flushes every queued adapter.
        UnityMediation.initialize(gameId, new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                DebugLog.debug(AdStringHelper.decode(""), AdStringHelper.decode(""));

                        flushPendingAdapters();
            }

            @Override
            public void onInitializationFailed(SdkInitializationError initializationError, String message) {
                String error = AdStringHelper.decode("") + initializationError.getValue() + AdStringHelper.decode("") + message;
                DebugLog.error(AdStringHelper.decode(""), AdStringHelper.decode("")+error);
                // Only this adapter is removed. Others stay queued until a later completion runs
                // them.
                pendingAdapters.remove(UnityMediationAdapter.this);
                handleLoadFailure(error);
            }
        });
    }

    /**
     * Nothing to do here. SDK setup happens on demand in runAfterPrepare.
     */
    @Override
    protected void ensureInitialized() {

    }
}
