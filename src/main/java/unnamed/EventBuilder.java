/*
 * Builds a tracking event as a chain of put calls that collect key/value parameters, then hands
 * itself to the tracker's dispatcher through report. The self-typed generic E lets each setter
 * return the concrete subclass, so chained calls keep subclass methods. Every put variant goes
 * through put(String, Object), which drops keys matching a reserved pattern unless validation has
 * been disabled. shouldSample combines the skipped flag with either a counter-based ratio or a
 * random rate to give a boolean result.
 */
package unnamed;

import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class EventBuilder<E extends EventBuilder> {

    public static final String KEY_TYPE;
    public static final String KEY_VALUE;
    private static final Pattern reservedKeyPattern;
    private static Random random;

    static {
        KEY_TYPE = EventStringHelper.decode("");
        KEY_VALUE = EventStringHelper.decode("");
        // 64 is the value of Pattern.UNICODE_CASE.
        reservedKeyPattern = Pattern.compile(EventStringHelper.decode(""), 64);
        random = new Random();
    }

    // 事件名称
    private String name;

    // 事件id
    private int id;

    /**
     * Once disableValidation sets this to false, reserved keys are stored like any other key.
     */
    private boolean validateKeys = true;

    // 扩充参数
    private ValueStore params = new ValueStore();

    // 采样率
    private float samplingRate = 0f;

    // 采样比例
    private float sampleRatio = 0f;

    private boolean skipped = false;

    public EventBuilder(int id, String name) {
        this.name = name;
        this.id = id;

        // The name and id are written straight into params, so they bypass the reserved-key check
        // in put.
        params.put(EventStringHelper.decode(""), (Object) this.name);
        params.put(EventStringHelper.decode(""), (Object) this.id);
    }

    public E put(Number num) {
        put(KEY_TYPE, (Object) num);
        return (E) this;
    }

    public E put(String key, Number num) {
        put(key, (Object) num);
        return (E) this;
    }

    public E put(String key, Object object) {
        // matches() needs the whole key to fit the pattern, not just a substring. A rejected key
        // is only logged: the value is discarded and the builder is still returned.
        if (validateKeys && reservedKeyPattern.matcher(key).matches()) {
            DebugLog.logWarn(Tracker.version, EventStringHelper.decode("") + key);
        } else {
            params.put(key, object);
        }
        return (E) this;
    }

    public E put(String key, String value) {
        put(key, (Object) value);
        return (E) this;
    }

    public E put(String key, Date date) {
        put(key, (Object) date);
        return (E) this;
    }

    public E putAll(Map params) {
        // Each entry passes through put, so reserved keys in the map are filtered too. Each key is
        // converted with toString.
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            put(key.toString(), value);
        }
        return (E) this;
    }

    public E setSkipped(boolean skipped) {
        this.skipped = skipped;
        return (E) this;
    }

    protected final void report() {
        // The dispatcher sends the event to every listener whose accepts(id, name) is true.
        Tracker.getInstance().getConfigManager().getDispatcher().dispatchEvent(this);
    }

    public boolean matches(int id, String eventName) {
        // Both the id and the name must match. The same name with a different id gives false.
        return id == this.id && this.name.equals(eventName);
    }

    public boolean nameEquals(String name) {
        return this.name.equals(name);
    }

    public boolean isSkipped() {
        return skipped;
    }

    public String getName() {
        return name;
    }

    public ValueStore getParams() {
        return params;
    }

    /**
     * A skipped event gives false. With both ratio and rate at 0 the result is true. With ratio
     * 0.3 and a retry count of 145, 145 % 100 = 45 > 30, so the result is true. A ratio of exactly
     * 1 gives false.
     */
    final boolean shouldSample() {
        if (isSkipped()) {
            return false;
        }
        float f = sampleRatio;
        if (f != 0) {
            if (f == 0) {
                return true;
            }
            if (f == 1) {
                // 全量上报
                return false;
            }
            return Tracker.getInstance().getConfigManager().getSampler().getRetryCount() % 100 > sampleRatio * 100;

        } else {
            // 基于采样率的随机上报
            float sr = samplingRate;
            if (sr != 0) {
                if (sr == 0) {
                    return true;
                }
                if (sr == 1) {
                    // 全量上报
                    return false;
                }
                // nextInt(100) + 1 draws from 1 to 100. With a rate of 0.2, the result is true for
                // draws 21 to 100, about 80% of the time.
                return 1 + random.nextInt(100) > samplingRate * 100;
            }
        }
        return true;
    }

    public E disableValidation() {
        validateKeys = false;
        return (E) this;
    }

    public E putKeyValue(String keyValue) {
        put(KEY_VALUE, (Object) keyValue);
        return (E) this;
    }

    public E putValue(Number value) {
        put(KEY_VALUE, (Object) value);
        return (E) this;
    }

    public E putType(String type) {
        put(KEY_TYPE, (Object) type);
        return (E) this;
    }

    public JSONObject toJson() {
        return params.toJson();
    }

    public int getId() {
        return id;
    }
}
