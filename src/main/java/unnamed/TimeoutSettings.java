package unnamed;

import android.content.Context;

import com.im.request.core.model.RequestType;

import org.json.JSONObject;

final class TimeoutSettings extends AbstractAdLoader {

    TimeoutSettings(Context context, ServiceManager sm) {
        super(context, sm);
    }

    final void saveConfig(JSONObject json) {
        getStrategy()
                .put(RequestType.TIMEOUT, json);
    }

    // A fixed 5 s timeout applies once a positive level is stored; -1 means no timeout.
    public final long getTimeoutMillis() {
        int timer = getStoredLevel();
        if (timer <= 0) {
            return -1;
        }
        return 5000;
    }

    final int getStoredLevel() {
        return getStrategy()
                .getInt(RequestType.TIMEOUT);
    }

}
