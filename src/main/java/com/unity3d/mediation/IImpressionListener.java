/*
 * Receives each impression that ImpressionEventPublisher publishes, with its ad unit id.
 */
package com.unity3d.mediation;

public interface IImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
