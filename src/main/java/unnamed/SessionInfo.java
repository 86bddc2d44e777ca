/*
 * Per-process session state: a random session id, a launch counter kept in the host's shared
 * preferences, a foreground flag and page count driven by activity callbacks, and an event count.
 * Device parameters are built lazily on the first getValueStore call and reused after that.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.UUID;

public class SessionInfo {
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    private final String sessionId = UUID.randomUUID().toString();
    private final int launchCount;
    private final ConfigManager host;
    private DeviceInfoCollector collector;
    private volatile boolean foreground;
    private volatile int pageCount;
    private volatile int eventCount;

    SessionInfo(ConfigManager host) {
        this.host = host;
        SharedPreferences preferences = host.getPreferences();
        // Each construction adds one to the stored count, so the first launch reads 0 and stores
        // 1.
        launchCount = preferences.getInt(KEY_LAUNCH_COUNT, 0) + 1;
        preferences.edit().putInt(KEY_LAUNCH_COUNT, launchCount).apply();
    }

    public ValueStore getValueStore() {
        // The collector is created on first use and then reused by later calls.
        if (collector == null) {
            collector = new DeviceInfoCollector(host);
        }
        return collector.getParams();
    }

    public boolean isForeground() {
        return foreground;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void enqueueEvent(EventBuilder event) {
        // Only the count changes here; the event itself is not kept.
        eventCount++;
    }

    /**
     * A resume marks the app as foreground and counts one more page; activityPaused clears the
     * flag but leaves the count.
     */
    void activityResumed(Activity activity) {
        foreground = true;
        pageCount++;
    }

    public void activityPaused(Activity activity) {
        foreground = false;
    }

    public void activityDestroyed(Activity activity) {
    }
}
