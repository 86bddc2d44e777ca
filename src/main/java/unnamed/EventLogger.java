/*
 * Logs messages prefixed with one placement id, and skips all string building while DebugLog is
 * off.
 */
package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

public class EventLogger {
    private final int placementId;

    public EventLogger(int placementId) {
        this.placementId = placementId;
    }

    public void log(Object... message) {
        if (!DebugLog.isEnabled()) {
            return;
        }
        // For id 5, log("load", 3) produces the text "5 load 3".
        StringBuilder sb = new StringBuilder();
        sb.append(placementId);
        for (Object m : message) {
            sb.append(' ').append(m);
        }
        DebugLog.log(BusinessStringHelper.decode(""), sb.toString());
    }
}
