/*
 * Singleton entry point that initializes ad modules and holds the router, the module registry and
 * the listeners for each placement type. init runs only once: it keeps the application context,
 * loads the config registry, starts modules for the enabled placements, registers lifecycle
 * handling and, in debug mode, a debug reporter. Listener and module lookups are delegated to
 * ListenerManager and ModuleRegistry.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.HashMap;
import java.util.List;

public class SdkCore {

    public static final String logTag = BusinessStringHelper.decode("");

    /**
     * volatile is needed for double-checked locking, so other threads see a fully built instance.
     */
    private static volatile SdkCore instance;

    private ModuleRegistry moduleRegistry = new ModuleRegistry();

    private boolean initialized;

    private AdRouter router;

    private Context context;

    private ListenerManager listenerManager;

    private SdkCore() {
        router = new AdRouter();
        listenerManager = ListenerManager.create();
    }

    public static SdkCore getInstance() {
        // The unsynchronized first check avoids locking once the instance exists. The second check
        // inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore();
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        // getInstance must have been called first, or this throws NullPointerException. Before
        // init it returns null.
        return instance.context;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }

        // The flag is set before any work, so a second call returns at once even if this first run
        // throws.
        initialized = true;

        this.context = context.getApplicationContext();

        // Called for its side effect of creating the registry before initModules reads from it.
        ConfigRegistry.getInstance();

        initModules(context);

        IronSourceLifecycle.register(context);

        if (DebugLog.isEnabled()) {
            DebugReporter.init(context);
        }
    }

    public void addListener(int placeType, @NonNull AdEventListener listener) {
        listenerManager.addListener(placeType, listener);
    }

    List<AdEventListener> getListeners(int placeType) {
        return listenerManager.getListeners(placeType);
    }

    private void initModules(Context context) {
        try {
            HashMap<Integer, AdPlacementConfig> map = ConfigRegistry.getInstance().getItems();
            // A null or empty config map starts no modules.
            if (map == null || map.isEmpty()) {
                return;
            }
            for (Integer placeType : map.keySet()) {
                AdPlacementConfig cfg = map.get(placeType);
                // Only placements whose config reports isBlockedDomain get their scheduler started
                // and an ad loaded. The others are only logged.
                if (cfg.isBlockedDomain()) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.logInfo(logTag, BusinessStringHelper.decode("") + cfg.placementId);
                    }
                    AdContext module = getModule(cfg.placementId);
                    // The scheduler is initialized before loadAd is called. This gets the original
                    // context, not the stored application context.
                    module.getLoadScheduler().init(context);
                    module.loadAd();
                } else {
                    if (DebugLog.isEnabled()) {
                        DebugLog.logInfo(logTag, BusinessStringHelper.decode("") + cfg.placementId);
                    }
                }
            }
        } catch (Exception e) {
            // One exception stops the loop, so placements after the failing entry are not started.
            e.printStackTrace();
            DebugLog.logInfo(logTag, BusinessStringHelper.decode("") + e.getMessage());
        }
    }

    public AdRouter getRouter() {
        return router;
    }

    public synchronized AdContext getModule(int source) {
        return moduleRegistry.getModule(source);
    }

    public synchronized void setListener(int placeType, @NonNull AdEventListener listener) {
        listenerManager.setListener(placeType, listener);
    }

}
