/*
 * Ad failure holding a numeric code and a message. create tags module errors with code 1 and
 * fromMessage tags network errors with code 2; toString joins them, as in 2:timeout.
 */
package unnamed;

public class AdError {
    public static final int CODE_MODULE = 1;
    public static final int CODE_NETWORK = 2;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError create(String message) {
        return new AdError(CODE_MODULE, message);
    }

    public static AdError fromMessage(String message) {
        return new AdError(CODE_NETWORK, message);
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
