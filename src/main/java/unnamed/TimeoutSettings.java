package unnamed;

import android.content.Context;

import org.json.JSONObject;

final class TimeoutSettings extends AbstractAdLoader {

    TimeoutSettings(Context context, ServiceManager sm) {
        super(context, sm);
    }

    final void saveEvent(JSONObject json) {
        getStorage()
                .addAd(ConfigKeys.PRIMARY, json);
    }

    // A fixed 5 s timeout applies once the primary queue holds an event; -1 means no timeout.
    public final long getTimeoutMillis() {
        int timer = getStoredLevel();
        if (timer <= 0) {
            return -1;
        }
        return 5000;
    }

    final int getStoredLevel() {
        return getStorage()
                .countOf(ConfigKeys.PRIMARY);
    }

}
