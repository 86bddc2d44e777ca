/*
 * Singleton that sets up event tracking and creates events and timers. create first sets up crash
 * handling and bootstrap, then calls init with a default config. init installs the ConfigManager,
 * loads its config and, if the policy is enabled, registers activity lifecycle callbacks once.
 * Each created event or timer is queued to the config's event sink, if one is set, and also stored
 * in the lazily built AdLifecycleManager.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class Tracker {
    public static String version = Strings.decode("");
    /**
     * volatile makes the double-checked lock in ensureInstance publish a fully built instance.
     */
    private static volatile Tracker instance;
    private ConfigManager configManager;
    private ActivityLifecycleDispatcher lifecycleCallbacks;
    private AdLifecycleManager eventStore;

    private Tracker() {

    }

    /**
     * Can run more than once: each call replaces and reloads the config manager, but the lifecycle
     * callbacks are registered only on the first eligible call.
     */
    public static Tracker init(ConfigManager config) {
        ensureInstance();
        Tracker t = instance;
        t.configManager = config;
        // A null config falls back to a DefaultConfig built from the current application.
        if (config == null) {
            t.configManager = new DefaultConfig(AppEnvironment.getCurrentApplication());
        }
        t.configManager.init();
        ServiceManager.getInstance(t.getConfigManager().getContext());
        t.getConfigManager().loadConfig();
        // The null check on lifecycleCallbacks keeps a second init from registering a duplicate
        // dispatcher.
        if (t.getConfigManager().getPolicy().isEnabled() && t.supportsApi14() && t.lifecycleCallbacks == null) {
            // The cast assumes the config's application context is an Application instance.
            Application app = (Application) t.getContext().getApplicationContext();
            t.lifecycleCallbacks = new ActivityLifecycleDispatcher(t);
            app.registerActivityLifecycleCallbacks(t.lifecycleCallbacks);
        }
        return instance;
    }

    public static Tracker create(Context context) {
        // The crash handler is installed only when debug logging is on or AdItem reports itself
        // enabled for this context.
        if (DebugLog.isEnabled() || AdItem.isEnabled(context)) CrashHandler.getInstance().init(context);
        SdkBootstrap.prepare();
        SdkBootstrap.init(context);
        CrashReporter.initCrashReporting(context);
        return init(new DefaultConfig(context));
    }

    /**
     * Returns null until init or create has run.
     */
    public static Tracker getInstance() {
        return instance;
    }

    public static String getVersion() {
        String version = Strings.decode("");
        try {
            version = Strings.decode("");
        } catch (Throwable ignore) {

        }
        return version;
    }

    private static Tracker ensureInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (Tracker.class) {
            if (instance != null) {
                return instance;
            }
            return instance = new Tracker();
        }
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    /**
     * Returns null, not an empty lookup, while no event store exists yet.
     */
    public AdInstance findTimer(int type, String id) {
        return eventStore != null ? eventStore.findAd(type, id) : null;
    }

    /**
     * Each createEventNNN helper passes its fixed type code to createEvent, for example 112 here.
     */
    public CustomEvent createEvent112(String eventName) {
        return createEvent(112, eventName);
    }

    public void setLogLevel(int logLevel) {
        getConfigManager().getLogger().setLevel(logLevel);
    }

    public void removeTimer(AdInstance timer) {
        if (timer != null && eventStore != null) {
            eventStore.removeAd(timer);
        }
    }

    public void removeListener(CustomEvent listener) {
        if (listener != null && eventStore != null) {
            eventStore.removeEvent(listener);
        }
    }

    public void removeActivityObserver(ActivityObserver observer) {
        if (observer != null && eventStore != null) {
            eventStore.removeActivityObserver(observer);
        }
    }

    public CustomEvent newEvent(String eventName) {
        return createEvent(512, eventName);
    }

    public CustomEvent createEvent217(String eventName) {
        return createEvent(217, eventName);
    }

    /**
     * Lifecycle callbacks need API 14, the Ice Cream Sandwich level.
     */
    public boolean supportsApi14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public CustomEvent createEvent219(String eventName) {
        return createEvent(219, eventName);
    }

    public CustomEvent newStaticEvent(String eventName) {
        return createEvent(513, eventName);
    }

    public AdLifecycleManager getEventStore() {
        if (eventStore == null) {
            eventStore = new AdLifecycleManager();
        }
        return eventStore;
    }

    /**
     * The timer is queued to the event sink before it is stored, the same order used by
     * createRequest.
     */
    public AdInstance createTimer(int type, String format) {
        AdInstance timer = new AdInstance(type, format);
        track(timer);
        getEventStore().addAd(timer);
        return timer;
    }

    public CustomEvent createEvent216(String eventName) {
        return createEvent(216, eventName);
    }

    public Context getContext() {
        return getConfigManager().getContext();
    }

    public CustomEvent createEvent(int type, String format) {
        return createRequest(type, format);
    }

    private CustomEvent createRequest(int type, String format) {
        CustomEvent req = new CustomEvent(type, format);
        track(req);
        getEventStore().addEvent(req);
        return req;
    }

    public CustomEvent createEvent113(String eventName) {
        return createEvent(113, eventName);
    }

    public CustomEvent createEvent511(String eventName) {
        return createEvent(511, eventName);
    }

    private EventBuilder track(EventBuilder event) {
        ConfigManager configManager = this.configManager;
        // Before init sets a config manager, events are not queued, though callers still store
        // them in the event store.
        if (configManager != null) {
            configManager.getEventSink().enqueueEvent(event);
        }
        return event;
    }

}
