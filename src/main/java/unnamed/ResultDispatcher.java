/*
 * Process-wide singleton that passes a success flag and a message to each registered listener, in
 * the order they registered.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class ResultDispatcher {
    private static final ResultDispatcher instance = new ResultDispatcher();

    private final CopyOnWriteArrayList<ResultListener> listeners = new CopyOnWriteArrayList<>();

    public static ResultDispatcher getInstance() {
        return instance;
    }

    public ResultDispatcher init(Context context) {
        return this;
    }

    /**
     * Null and already-registered listeners are ignored, so each listener gets one call per
     * dispatch.
     */
    public void register(ResultListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatch(boolean success, String message) {
        // The copy-on-write list lets a listener register during a dispatch without error; it is
        // first called on the next dispatch.
        for (ResultListener listener : listeners) {
            listener.onResult(success, message);
        }
    }
}
