/*
 * Ad loader that saves each event into one storage queue, chosen at construction and DEFAULT
 * unless another is given. It reports a 5000 ms timeout only while that queue holds items.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

class SecondaryTask extends AbstractAdLoader {
    private final ConfigKeys queue;

    SecondaryTask(Context context, ServiceManager manager) {
        this(context, manager, ConfigKeys.DEFAULT);
    }

    SecondaryTask(Context context, ServiceManager manager, ConfigKeys queue) {
        super(context, manager);
        this.queue = queue;
    }

    @Override
    final void saveEvent(JSONObject json) {
        getStorage().addAd(queue, json);
    }

    @Override
    public final long getTimeoutMillis() {
        // Returns 5000 when the queue holds at least one item, and -1 when it is empty.
        return getStorage().countOf(queue) > 0 ? 5000 : -1;
    }
}
