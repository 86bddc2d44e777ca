package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class Tracker {
    public static String version = Strings.decode("");
    private static volatile Tracker instance;
    private ConfigManager configManager;
    private ActivityLifecycleDispatcher lifecycleCallbacks;
    private AdLifecycleManager eventStore;

    private Tracker() {

    }

    public static Tracker init(ConfigManager config) {
        ensureInstance();
        Tracker t = instance;
        t.configManager = config;
        if (config == null) {
            t.configManager = new DefaultConfig(AppEnvironment.getCurrentApplication());
        }
        t.configManager.init();
        ServiceManager.getInstance(t.getConfigManager().getContext());
        t.getConfigManager().loadConfig();
        if (t.getConfigManager().getPolicy().isEnabled() && t.supportsApi14() && t.lifecycleCallbacks == null) {
            Application app = (Application) t.getContext().getApplicationContext();
            t.lifecycleCallbacks = new ActivityLifecycleDispatcher(t);
            app.registerActivityLifecycleCallbacks(t.lifecycleCallbacks);
        }
        return instance;
    }

    public static Tracker create(Context context) {
        if (DebugLog2.isEnabled() || AdItem.isEnabled(context)) CrashHandler.getInstance().init(context);
        SdkBootstrap.prepare();
        SdkBootstrap.init(context);
        CrashReporter.initCrashReporting(context);
        return init(new DefaultConfig(context));
    }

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

    public AdInstance findTimer(int type, String id) {
        return eventStore != null ? eventStore.findAd(type, id) : null;
    }

    public AdEventListener2 createEvent112(String eventName) {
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

    public void removeListener(AdEventListener2 listener) {
        if (listener != null && eventStore != null) {
            eventStore.removeListener(listener);
        }
    }

    public void removeActivityObserver(ActivityObserver observer) {
        if (observer != null && eventStore != null) {
            eventStore.removeActivityObserver(observer);
        }
    }

    public AdEventListener2 newEvent(String eventName) {
        return createEvent(512, eventName);
    }

    public AdEventListener2 createEvent217(String eventName) {
        return createEvent(217, eventName);
    }

    public boolean supportsApi14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public AdEventListener2 createEvent219(String eventName) {
        return createEvent(219, eventName);
    }

    public AdEventListener2 newStaticEvent(String eventName) {
        return createEvent(513, eventName);
    }

    public AdLifecycleManager getEventStore() {
        if (eventStore == null) {
            eventStore = new AdLifecycleManager();
        }
        return eventStore;
    }

    public AdInstance createTimer(int type, String format) {
        AdInstance timer = new AdInstance(type, format);
        track(timer);
        getEventStore().addAd(timer);
        return timer;
    }

    public AdEventListener2 createEvent216(String eventName) {
        return createEvent(216, eventName);
    }

    public Context getContext() {
        return getConfigManager().getContext();
    }

    public AdEventListener2 createEvent(int type, String format) {
        return createRequest(type, format);
    }

    private AdEventListener2 createRequest(int type, String format) {
        AdEventListener2 req = new AdEventListener2(type, format);
        track(req);
        getEventStore().addListener(req);
        return req;
    }

    public AdEventListener2 createEvent113(String eventName) {
        return createEvent(113, eventName);
    }

    public AdEventListener2 createEvent511(String eventName) {
        return createEvent(511, eventName);
    }

    private EventBuilder track(EventBuilder event) {
        ConfigManager configManager = this.configManager;
        if (configManager != null) {
            configManager.getEventSink().enqueueEvent(event);
        }
        return event;
    }

}
