/*
 * Maps each queue to its stored integer and back. AD, LOAD, INIT and FALLBACK are aliases of the
 * three constants, so they compare equal to them.
 */
package unnamed;

/**
 * The three event queues; the code is what the priority column stores.
 */
public enum ConfigKeys {
    DEFAULT(0), PRIMARY(1), SECONDARY(2);

    public static final ConfigKeys AD = PRIMARY;
    public static final ConfigKeys LOAD = SECONDARY;
    public static final ConfigKeys INIT = DEFAULT;
    public static final ConfigKeys FALLBACK = DEFAULT;

    private final int code;

    ConfigKeys(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes that match no constant fall back to DEFAULT; for example, fromCode(7) returns DEFAULT.
     */
    public static ConfigKeys fromCode(int code) {
        for (ConfigKeys key : values()) {
            if (key.code == code) {
                return key;
            }
        }
        return DEFAULT;
    }
}
