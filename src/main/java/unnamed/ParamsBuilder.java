/*
 * Stores URL-encoded string forms of values in a HashMap; put skips null values and returns this
 * so calls can be chained.
 */
package unnamed;

import java.util.HashMap;

public class ParamsBuilder {
    private HashMap<String, Object> params = new HashMap<String, Object>();

    public HashMap<String, Object> getParams() {
        return params;
    }

    public ParamsBuilder put(String k, Object v) {
        if (v != null) {
            params.put(k, UrlEncoder.encode(v.toString()));
        }
        return this;
    }
}
