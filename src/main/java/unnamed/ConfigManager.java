/*
 * Base holder for the tracker's shared components. The constructor keeps the application context.
 * init opens the private preferences file and creates the session, sampler, policy, network state,
 * helper and dispatcher, passing this manager to those that take it. Until init has run,
 * getPreferences and the component getters return null. loadConfig enables the ServiceManager
 * singleton and flushes it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ConfigManager {
    private static final String PREFS_NAME = "unnamed.tracker";

    private final Context context;
    private SharedPreferences preferences;
    private SessionInfo session;
    private EventDispatcher dispatcher;
    private SamplingStore sampler;
    private DefaultPolicy policy;
    private NetworkState networkState;
    private ConfigHelper configHelper;
    private ChangeListener listener;
    private final Logger logger = new Logger();
    protected String appGroup = "";

    protected ConfigManager(Context context) {
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init() {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        session = new SessionInfo(this);
        sampler = new SamplingStore(this);
        policy = new DefaultPolicy();
        networkState = new NetworkState(context);
        configHelper = new ConfigHelper();
        // The dispatcher is built last. If its constructor reads other components through this
        // manager, they already exist at that point.
        dispatcher = new EventDispatcher(this);
    }

    public void loadConfig() {
        ServiceManager manager = ServiceManager.getInstance(context);
        manager.enabled = true;
        manager.flush();
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public ConfigManager getConfig() {
        return this;
    }

    public String getAppGroup() {
        return appGroup;
    }

    public SessionInfo getSession() {
        return session;
    }

    /**
     * Returns the same SessionInfo object as getSession.
     */
    public SessionInfo getEventSink() {
        return session;
    }

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public SamplingStore getSampler() {
        return sampler;
    }

    public DefaultPolicy getPolicy() {
        return policy;
    }

    public NetworkState getNetworkState() {
        return networkState;
    }

    public ConfigHelper getConfigHelper() {
        return configHelper;
    }

    public AdPredicate getAdFilter() {
        return null;
    }

    public AdEvent getAdEvent() {
        // Each call creates a new AdEvent. Its onComplete uses getInstance rather than
        // peekInstance, so it always has a manager to flush.
        return new AdEvent() {
            @Override
            public void onComplete() {
                ServiceManager.getInstance(context).flush();
            }
        };
    }

    public ChangeListener getListener() {
        return listener;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The log level: above 0 turns the project's log on, 0 turns it off. */
    public static final class Logger {
        public void setLevel(int level) {
            DebugLog.setEnabled(level > 0);
        }
    }
}
