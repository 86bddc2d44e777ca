package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The second backup upload task: it keeps the secondary queue and uploads it 5 s after something is queued. */
final class TertiaryTask extends AbstractAdLoader {

    TertiaryTask(Context context, ServiceManager manager) {
        super(context, manager);
    }

    @Override
    final void saveConfig(JSONObject json) {
        getStrategy().addAd(ConfigKeys.SECONDARY, json);
    }

    @Override
    public final long getTimeoutMillis() {
        return getStrategy().countOf(ConfigKeys.SECONDARY) > 0 ? 5000 : -1;
    }
}
