/*
 * Adapts an AttributeSink onto a ValueStore: each typed put writes the key into the JSONObject
 * fixed at construction through the target's matching put. Null values are dropped, not forwarded,
 * so a null never reaches the store and cannot overwrite a key already present.
 */
package unnamed;

import java.util.Date;

import org.json.JSONObject;

final class AttributeForwarder implements AttributeSink {

    private ValueStore target;
    private JSONObject attributes;

    AttributeForwarder(ValueStore target, JSONObject attributes) {
        this.target = target;
        this.attributes = attributes;
    }

    @Override
    public final void put(String key, Boolean value) {
        if (value != null)
            target.put(attributes, key, value);
    }

    @Override
    public final void put(String key, Number value) {
        if (value != null)
            target.put(attributes, key, value);
    }

    @Override
    public final void put(String key, String value) {
        if (value != null)
            target.put(attributes, key, value);
    }

    @Override
    public final void put(String key, Date value) {
        if (value != null)
            target.put(attributes, key, value);
    }
}
