/*
 * Keeps listeners per integer place type behind synchronized methods. addListener appends without
 * duplicates, setListener replaces the whole list for a type, and getListeners returns a copy, so
 * callers can iterate it while others register.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListenerManager {
    private final HashMap<Integer, List<AdEventListener>> listeners = new HashMap<>();

    private ListenerManager() {
    }

    public static ListenerManager create() {
        return new ListenerManager();
    }

    public synchronized void addListener(int placeType, AdEventListener listener) {
        List<AdEventListener> list = listeners.get(placeType);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(placeType, list);
        }
        // contains compares with equals, so registering the same listener twice for one type keeps
        // a single entry.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void setListener(int placeType, AdEventListener listener) {
        List<AdEventListener> list = new ArrayList<>();
        list.add(listener);
        listeners.put(placeType, list);
    }

    public synchronized List<AdEventListener> getListeners(int placeType) {
        List<AdEventListener> list = listeners.get(placeType);
        // An unknown type yields a new empty list, never null.
        return list == null ? new ArrayList<AdEventListener>() : new ArrayList<>(list);
    }
}
