/*
 * Shared base for the interstitial and rewarded show listeners. It holds the Activity used to post
 * callbacks to the UI thread, the ad's shared state reference and the identifiers needed for
 * logging. Subclasses send their end events through close and fail, so in those paths the ad's
 * state is reset before the app is notified.
 */
package mediation.sdk.internal;

import android.app.Activity;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.errors.ShowError;

import java.util.concurrent.atomic.AtomicReference;

import ads.mediation.telemetry.proto.AdMetadataProto.AdUnitFormat;
import app.permission.proto.AdNetworkTypes;
import unnamed.AdEventLogger;
import unnamed.Identifiable;

abstract class AdShowAdapter {
    private final Activity activity;
    /**
     * Shared with the ad object that created this adapter, so a reset made here is what that ad
     * itself sees.
     */
    private final AtomicReference<AdState> adState;
    private final AdUnitFormat format;
    final AdEventLogger eventLogger;
    private final String adapterName;
    private final String adapterVersion;
    final String adUnitId;
    final String sessionId;
    private final ImpressionData.Builder impressionData;
    private final Identifiable adUnit;
    private final AdNetworkTypes.UsageType usageType;

    AdShowAdapter(Activity activity, AtomicReference<AdState> adState, AdUnitFormat format, AdEventLogger eventLogger,
                  String adapterName, String adapterVersion, String adUnitId, String sessionId,
                  ImpressionData.Builder impressionData, Identifiable adUnit, AdNetworkTypes.UsageType usageType) {
        this.activity = activity;
        this.adState = adState;
        this.format = format;
        this.eventLogger = eventLogger;
        this.adapterName = adapterName;
        this.adapterVersion = adapterVersion;
        this.adUnitId = adUnitId;
        this.sessionId = sessionId;
        this.impressionData = impressionData;
        this.adUnit = adUnit;
        this.usageType = usageType;
    }

    void runOnUiThread(Runnable action) {
        activity.runOnUiThread(action);
    }

    public void onImpression() {
        // The impression data is built on the calling thread, and only the publishing is posted to
        // the UI thread.
        final ImpressionData data = impressionData.build();
        activity.runOnUiThread(() -> ImpressionEventPublisher.publish(adUnitId, data));
    }

    void close(Runnable notify) {
        // The state is set before the post, so it already reads UNLOADED by the time the posted
        // callback runs.
        adState.set(AdState.UNLOADED);
        activity.runOnUiThread(notify);
    }

    void fail(ShowError error, Runnable notify) {
        // The failure is logged first and then handled like a close, so a failed show also unloads
        // the ad.
        eventLogger.logShowFailed(sessionId, format, adUnitId, adUnit.getKey(), adapterName, adapterVersion, usageType, error);
        close(notify);
    }
}
