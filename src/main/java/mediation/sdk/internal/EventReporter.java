/*
 * Writes the load and show progress of an ad unit as fine-level log lines. The private track
 * helper builds each line in one fixed shape that names the ad unit, the step, the session and the
 * request. The public report methods differ only in the step text they pass. The line-item
 * variants add the adapter name, version, usage type and waterfall key.
 */
package mediation.sdk.internal;

import com.unity3d.mediation.logger.Logger;

import app.permission.proto.AdNetworkTypes;
import unnamed.Identifiable;

public class EventReporter {

    /**
     * Example: track("load started", "s1", "u1", "r1") logs "Ad unit u1 load started (session s1,
     * request r1)".
     */
    private static void track(String step, String sessionId, String adUnitId, String requestId) {
        Logger.fine("Ad unit " + adUnitId + " " + step + " (session " + sessionId + ", request " + requestId + ")");
    }

    public void reportLoadStart(String sessionId, String adUnitId, String requestId) {
        track("load started", sessionId, adUnitId, requestId);
    }

    public void reportFetchStart(String sessionId, String adUnitId, String requestId) {
        track("configuration requested", sessionId, adUnitId, requestId);
    }

    public void reportFetchFailed(String sessionId, String adUnitId, String requestId) {
        track("configuration request failed", sessionId, adUnitId, requestId);
    }

    public void reportFetchSuccess(String sessionId, String adUnitId, String requestId) {
        track("configuration received", sessionId, adUnitId, requestId);
    }

    /**
     * The waterfall is named by the ad unit's key, which the line-item and load-failed lines also
     * cite, so the lines of one waterfall can be matched up.
     */
    public void reportMediationLoadStart(Identifiable adUnit, String sessionId, String adUnitId, String requestId) {
        track("waterfall " + adUnit.getKey() + " started", sessionId, adUnitId, requestId);
    }

    public void reportLineItemLoading(String adapter, String adapterVersion, Identifiable adUnit, String sessionId,
                              String adUnitId, String requestId, AdNetworkTypes.UsageType usageType) {
        // For adapter A, version 2, usage HEADER_BIDDER and key K, the step reads "line item A/2
        // (HEADER_BIDDER) of K loading".
        track("line item " + adapter + "/" + adapterVersion + " (" + usageType + ") of " + adUnit.getKey() + " loading",
                sessionId, adUnitId, requestId);
    }

    public void reportLineItemFailed(String adapter, String adapterVersion, Identifiable adUnit, String sessionId,
                               String adUnitId, String requestId, AdNetworkTypes.UsageType usageType) {
        track("line item " + adapter + "/" + adapterVersion + " (" + usageType + ") of " + adUnit.getKey() + " failed",
                sessionId, adUnitId, requestId);
    }

    public void reportAdLoaded(String adapter, String adapterVersion, Identifiable adUnit, String sessionId,
                               String adUnitId, String requestId, AdNetworkTypes.UsageType usageType) {
        track("line item " + adapter + "/" + adapterVersion + " (" + usageType + ") of " + adUnit.getKey() + " loaded",
                sessionId, adUnitId, requestId);
    }

    public void reportLoadFailed(Identifiable adUnit, String sessionId, String adUnitId, String requestId) {
        track("waterfall " + adUnit.getKey() + " failed", sessionId, adUnitId, requestId);
    }

    public void reportShowStart(String sessionId, String adUnitId, String requestId) {
        track("show started", sessionId, adUnitId, requestId);
    }
}
