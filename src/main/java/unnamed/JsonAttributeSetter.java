/*
 * Fills a caller-owned JSONObject with typed attributes without overwriting. Each overload writes
 * a key only when it is absent, so the first value put for a name wins. Exceptions from put are
 * printed and swallowed, so a bad value never aborts the caller.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只写入 JSONObject 中尚不存在的键。
 */
class JsonAttributeSetter implements ValueVisitor {

    /**
     * Holds the caller's object directly, so writes land in it rather than in a copy.
     */
    private JSONObject attributes;

    JsonAttributeSetter(AdInfoReporter adInfoReporter, JSONObject attributes) {
        this.attributes = attributes;
    }

    @Override
    public void putAttribute(String name, Boolean value) {
        try {
            if (!attributes.has(name))
                attributes.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule for numbers; org.json rejects NaN and infinite values with a JSONException, which
     * is caught below.
     */
    @Override
    public void putAttribute(String name, Number value) {
        try {
            if (!attributes.has(name))
                attributes.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putAttribute(String name, String value) {
        try {
            if (!attributes.has(name))
                attributes.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putAttribute(String name, Date value) {
        try {
            if (!attributes.has(name))
                attributes.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
