/*
 * Static wrapper that passes a tag and message straight to DebugLog.log.
 */
package unnamed;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String msg) {
        DebugLog.log(tag, msg);
    }
}
