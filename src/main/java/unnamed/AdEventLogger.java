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

    public void logEvent(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId);

    public void logEvent(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, AdNetworkTypes.UsageType usageType, long durationMs);

    public void logEvent(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, @NonNull LoadError loadError, long durationMs);

    public void logEvent(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String message, @NonNull AdNetworkTypes.UsageType usageType, @NonNull ShowError showError);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, @NonNull AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion, @NonNull String instanceId, Map<String, String> parameters, @NonNull long durationMs);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion, String instanceId, Map<String, String> parameters, long durationMs, String message, AdapterInitializationError initializationError);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, AdNetworkTypes.AdNetwork adNetwork, @NonNull String adapterVersion, @NonNull String sdkVersion, @NonNull String instanceId, Map<String, String> parameters, AdNetworkTypes.UsageType usageType);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String message, int code);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, int code);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, int code, int count);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String message, int code);

    public void logEvent(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String adapterName, @NonNull AdapterLoadError adapterLoadError, @NonNull String message, long durationMs);

    public void logInfo(@NonNull String sessionId, @NonNull String message);

    public void logInfo(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String message);

    public void logInfo(@NonNull String sessionId, @NonNull String adUnitId, @NonNull String loadId, @NonNull String instanceId, @NonNull String message);

    public void logWarning(@NonNull String sessionId, @NonNull String message);

    public void logWarning(@NonNull String sessionId, @NonNull String adUnitId, String message);

    public void logLoadEvent(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId);

    public void logLoadEvent(@NonNull String sessionId, @NonNull AdMetadataProto.AdUnitFormat adUnitFormat, @NonNull String adUnitId, @NonNull String loadId, @NonNull AdNetworkTypes.UsageType usageType, long durationMs);
}
