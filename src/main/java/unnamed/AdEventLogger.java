/*
 * Declares the telemetry sink that mediation code reports ad events to: load requests and
 * outcomes, show requests and failures, adapter initialization, waterfall depth, service HTTP and
 * parse errors, rewards and SDK initialization. Every method returns void, so callers get no
 * acknowledgement and each implementation decides how events are recorded. Every method takes the
 * session id first, letting an implementation group all events of one session. Outcome events such
 * as loaded, load failed and show failed also carry a load id, so a result can be matched to the
 * ad unit and attempt it belongs to. Failure methods pair typed library errors with free-text
 * messages.
 */
package unnamed;

import app.permission.proto.AdNetworkTypes;
import ads.mediation.telemetry.proto.AdMetadataProto;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

import java.util.Map;

public interface AdEventLogger {

    /**
     * Carries no load id or duration, unlike logLoaded and logLoadFailed, which pair a load id
     * with an elapsed time in milliseconds.
     */
    public void logLoadRequested(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId);

    public void logLoaded(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, AdNetworkTypes.UsageType usageType, long durationMs);

    public void logLoadFailed(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, @NonNull LoadError loadError, long durationMs);

    public void logShowFailed(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String message, @NonNull AdNetworkTypes.UsageType usageType, @NonNull ShowError showError);

    public void logHeaderBiddingTokenFailed(@NonNull String sessionId, @NonNull String adUnitId, @NonNull AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion);

    public void logAdapterInitSucceeded(@NonNull String sessionId, @NonNull String adUnitId, AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion, @NonNull String instanceId, Map<String, String> parameters, @NonNull long durationMs);

    /**
     * Unlike the success variant, instanceId, parameters, message and initializationError are all
     * unannotated, so a failed initialization may arrive without an instance id or error object.
     */
    public void logAdapterInitFailed(@NonNull String sessionId, @NonNull String adUnitId, AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion, String instanceId, Map<String, String> parameters, long durationMs, String message, AdapterInitializationError initializationError);

    public void logAdapterInitCalled(@NonNull String sessionId, @NonNull String adUnitId, AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion, @NonNull String instanceId, Map<String, String> parameters, AdNetworkTypes.UsageType usageType);

    public void logInstantiationServiceHttpError(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String message, int code);

    public void logWaterfallTotalDepth(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, int code);

    /**
     * Sends a depth code together with a count, whereas logWaterfallTotalDepth carries only the
     * code.
     */
    public void logWaterfallLoadedDepth(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, int code, int count);

    public void logTrackingServiceHttpError(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String message, int code);

    public void logAdapterLoadFailed(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String adapterName, @NonNull AdapterLoadError adapterLoadError, @NonNull String message, long durationMs);

    public void logInstantiationServiceParseFailed(@NonNull String sessionId, @NonNull String message);

    public void logAdapterNotFound(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String message);

    public void logUserRewarded(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String message);

    public void logMediationInitCalled(@NonNull String sessionId, @NonNull String message);

    public void logSdkInitFailed(@NonNull String sessionId, @NonNull String adUnitId, String message);

    public void logAdUnitCreated(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId);

    public void logShowRequested(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, @NonNull AdNetworkTypes.UsageType usageType, long durationMs);
}
