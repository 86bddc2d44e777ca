package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

/** A log whose message comes in parts; it writes through DebugLog2 behind the same switch. */
public final class DebugLog {
    private static final String TAG = BusinessStringHelper.decode("");

    private DebugLog() {
    }

    public static boolean isEnabled() {
        return DebugLog2.isEnabled();
    }

    public static void log(String... parts) {
        if (parts.length == 2) {
            DebugLog2.log(parts[0], parts[1]);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        DebugLog2.log(TAG, sb.toString());
    }

    public static void warn(String tag, String msg) {
        DebugLog2.warn(tag, msg);
    }
}
