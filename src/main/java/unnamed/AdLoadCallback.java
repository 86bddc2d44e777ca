package unnamed;

import app.permission.proto.AdNetworkTypes;

import com.unity3d.mediation.errors.LoadError;

public interface AdLoadCallback<T> {
    void onAdLoaded(T t, String slotKey, String placementId, AuctionRequest usageType, AdNetworkTypes.UsageType platformId);

    void onAdShown(String slotKey, String placementId, AdNetworkTypes.UsageType platformId);

    void onAdClosed(String slotKey, String placementId, AdNetworkTypes.UsageType platformId);

    void onLoadFailed(LoadError error, String slotKey);
}
