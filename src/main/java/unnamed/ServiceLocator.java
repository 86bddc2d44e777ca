package unnamed;

final class ServiceLocator {

    private ServiceLocator() {
    }

    static ConfigManager getServices() {
        return Tracker.getInstance().getConfigManager();
    }

    static TimedEvent findTimer(int type, String name) {
        return Tracker.getInstance().findTimedEvent(type, name);
    }

    static TimedEvent createTimer(int type, String name) {
        return Tracker.getInstance().createTimedEvent(type, name);
    }

    static TimedEvent newTimer(int type, String name) {
        return Tracker.getInstance().createTimedEvent(type, name);
    }

    static SessionInfo getActivityTracker() {
        return getServices().getSession();
    }
}
