package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The backup upload task: it keeps the default queue and uploads it 5 s after something is queued. */
final class SecondaryTask extends AbstractAdLoader {

    SecondaryTask(Context context, ServiceManager manager) {
        super(context, manager);
    }

    @Override
    final void saveConfig(JSONObject json) {
        getStrategy().addAd(ConfigKeys.DEFAULT, json);
    }

    @Override
    public final long getTimeoutMillis() {
        return getStrategy().countOf(ConfigKeys.DEFAULT) > 0 ? 5000 : -1;
    }
}
