/*
 * Abstract base for an async JSON task that carries a set of names, a JSON parameter object and a
 * timestamp, and hands the provider to AsyncJsonTask.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AbstractRequest extends AsyncJsonTask {
    protected final HashSet<String> names;
    protected final JSONObject params;
    protected final long timestamp;

    public AbstractRequest(JsonProvider provider, HashSet<String> names, JSONObject params, long timestamp) {
        super(provider);
        // The set is copied, so later changes to the caller's set do not reach this request, while
        // params keeps the caller's object itself.
        this.names = new HashSet<>(names);
        this.params = params;
        this.timestamp = timestamp;
    }
}
