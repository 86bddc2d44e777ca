package unnamed;

final class ServiceLocator {

    private ServiceLocator() {
    }

    static ConfigManager getServices() {
        return Tracker.getInstance().getConfigManager();
    }

    static AdInstance findTimer(int type, String name) {
        return Tracker.getInstance().findAd(type, name);
    }

    static AdInstance createTimer(int type, String name) {
        return Tracker.getInstance().createAd(type, name);
    }

    static AdInstance newTimer(int type, String name) {
        return Tracker.getInstance().createAd(type, name);
    }

    static SessionInfo getActivityTracker() {
        return getServices().getSession();
    }
}
