package unnamed;

/**
 * An ad error: a code and its message. Module errors (no ad, not initialized...) and network errors
 * (a loader's failure message) carry different codes.
 */
public class AdError2 {
    public static final int CODE_MODULE = 1;
    public static final int CODE_NETWORK = 2;

    private final int code;
    private final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** An error raised by the ad module itself. */
    public static AdError2 create(String message) {
        return new AdError2(CODE_MODULE, message);
    }

    /** An error reported by a network loader. */
    public static AdError2 fromMessage(String message) {
        return new AdError2(CODE_NETWORK, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
