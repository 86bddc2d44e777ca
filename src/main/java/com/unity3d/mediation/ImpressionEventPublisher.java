/*
 * Keeps a process-wide list of impression listeners and calls each one, on the publishing thread,
 * for every published impression.
 */
package com.unity3d.mediation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImpressionEventPublisher {
    /**
     * Copy-on-write lets a listener subscribe or unsubscribe during publish: the loop walks a
     * snapshot, so the change takes effect from the next publish.
     */
    private static final List<IImpressionListener> listeners = new CopyOnWriteArrayList<>();

    private ImpressionEventPublisher() {
    }

    public static void subscribe(IImpressionListener listener) {
        // Equal listeners are added once, so a repeated subscribe does not double the calls.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unsubscribe(IImpressionListener listener) {
        listeners.remove(listener);
    }

    public static void publish(String adUnitId, ImpressionData impressionData) {
        for (IImpressionListener listener : listeners) {
            listener.onImpression(adUnitId, impressionData);
        }
    }
}
