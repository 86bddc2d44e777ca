/*
 * Callback contract for an ad load. Each line item reports that it is loading or that it failed,
 * and the load ends with either the loaded ad and its request details or a mediation LoadError
 * with a message.
 */
package unnamed;

import app.permission.proto.AdNetworkTypes;

import com.unity3d.mediation.errors.LoadError;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad, String requestId, String placementId, AuctionRequest request, AdNetworkTypes.UsageType usageType);

    void onLineItemLoading(String requestId, String placementId, AdNetworkTypes.UsageType usageType);

    void onLineItemFailed(String requestId, String placementId, AdNetworkTypes.UsageType usageType);

    void onLoadFailed(LoadError error, String message);
}
