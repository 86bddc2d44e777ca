/*
 * Logs each placement id and its AdPlacementConfig at debug level. Getting the registry loads it
 * if it has not been loaded.
 */
package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.Map;

public final class DebugReporter {
    private DebugReporter() {
    }

    public static void init(android.content.Context context) {
        for (Map.Entry<Integer, AdPlacementConfig> entry : ConfigRegistry.getInstance().getItems().entrySet()) {
            DebugLog.debug(SdkCore.logTag, BusinessStringHelper.decode("") + entry.getKey() + " " + entry.getValue());
        }
    }
}
