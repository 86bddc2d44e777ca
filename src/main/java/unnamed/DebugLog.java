package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

public final class DebugLog {
    private static final String TAG = BusinessStringHelper.decode("");

    private DebugLog() {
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
}
