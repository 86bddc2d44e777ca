/*
 * Routes tracking events and ad messages to registered ad listeners. Each listener is asked
 * accepts(id, name), and those that accept receive the callback, in the order they were added.
 * dispatchEvent, dispatchMessage and dispatchEventAfter call onPlayEvent, onMetaEvent and
 * onAdDismiss in turn.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventDispatcher {

    /**
     * This list is static and shared by all instances. The first dispatcher built takes every
     * listener in it, and the list is then emptied, so later dispatchers start without them.
     */
    private static List<AbstractAdListener> pendingListeners = new ArrayList<AbstractAdListener>();
    private List<AbstractAdListener> listeners;

    public EventDispatcher(ConfigManager configManager) {
        listeners = new ArrayList<AbstractAdListener>();

        // The reporter is added first, so it runs before the pending listeners.
        addListener(new AdInfoReporter(configManager));

        // addAll skips the null and duplicate checks that addListener applies.
        listeners.addAll(pendingListeners);
        pendingListeners.clear();

    }

    public void dispatchEvent(EventBuilder event) {
        int id = event.getId();
        String name = event.getName();
        for (AbstractAdListener listener : listeners) {
            if (listener.accepts(id, name)) {
                listener.onPlayEvent(event);
            }
        }
    }

    public void dispatchMessage(AdItem item) {
        JSONObject json = item.getJsonData();
        if (json == null) {
            return;
        }
        int id = json.optInt(EventStringHelper.decode(""), 0);
        String name = json.optString(EventStringHelper.decode(""), "");
        // A message whose JSON lacks the id (so it reads as 0) or has an empty name reaches no
        // listener.
        if (id != 0 && !TextUtils.isEmpty(name)) {
            for (AbstractAdListener listener : listeners) {
                if (listener.accepts(id, name)) {
                    listener.onMetaEvent(item, json);
                }
            }
        }
    }

    public void addListener(AbstractAdListener listener) {
        // Duplicates are found with contains, that is with equals. A null or already present
        // listener is ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchEventAfter(EventBuilder event) {
        int id = event.getId();
        String name = event.getName();
        for (AbstractAdListener listener : listeners) {
            if (listener.accepts(id, name)) {
                listener.onAdDismiss(event);
            }
        }
    }


}
