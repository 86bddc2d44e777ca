package unnamed;

import org.json.JSONObject;

/**
 * Subclasses must implement accepts; the other event hooks default to doing nothing.
 */
public abstract class AbstractAdListener {

    public abstract boolean accepts(int eventId, String eventName);

    public void onPlayEvent(EventBuilder eventBuilder) {
    }

    public void onAdDismiss(EventBuilder eventBuilder) {
    }

    public void onMetaEvent(AdItem adItem, JSONObject jsonObject) {
    }
}
