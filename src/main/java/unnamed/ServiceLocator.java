/*
 * Static shortcuts into the Tracker singleton for the config manager, timers and the session. Each
 * one calls Tracker.getInstance() directly, so a null instance raises a NullPointerException.
 */
package unnamed;

final class ServiceLocator {

    private ServiceLocator() {
    }

    static ConfigManager getServices() {
        return Tracker.getInstance().getConfigManager();
    }

    static AdInstance findTimer(int type, String name) {
        return Tracker.getInstance().findTimer(type, name);
    }

    static AdInstance createTimer(int type, String name) {
        return Tracker.getInstance().createTimer(type, name);
    }

    /**
     * Does the same as createTimer.
     */
    static AdInstance newTimer(int type, String name) {
        return Tracker.getInstance().createTimer(type, name);
    }

    static SessionInfo getActivityTracker() {
        return getServices().getSession();
    }
}
