/*
 * Sets up and fronts the ad SDK's remote-config layer as one shared instance. init runs once and
 * wires the preference store, the config cache, clock, country, task manager and result
 * dispatcher, then posts a first scheduler run. Later runs come from config refreshes or from
 * results the dispatcher reports to onResult, where each run builds a fresh TaskScheduler. The
 * lookup and listener methods delegate to configCache, which stays null until init, so calling
 * them earlier throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdSdkManager implements ResultListener {

    public static final String logTag = StringDecoder2.decode("");
    private static AdSdkManager instance = new AdSdkManager();

    /**
     * Set before any setup step runs, so a call that throws partway still counts as initialized
     * and later calls return without retrying.
     */
    private boolean initialized = false;
    private Context appContext;
    private PrefsStore prefs;
    private RemoteConfigCache configCache;
    private boolean ready;
    /**
     * The same list object goes to every TaskScheduler that startTask and runTask build.
     */
    private ArrayList<InitCallback> listeners = new ArrayList<>();
    /**
     * Lets onResult drop exactly one result, the first one delivered after registration.
     */
    private boolean firstCall = true;

    private AdSdkManager() {

    }

    /**
     * Because instance is created when the class loads, the null branch is only a fallback;
     * synchronized keeps two callers from each building one if it runs.
     */
    public static synchronized AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    /**
     * Needs appContext and prefs from init; each call makes a new scheduler rather than reusing
     * one.
     */
    private void startTask() {
        new TaskScheduler(appContext, listeners, prefs).scheduleJob();
    }

    private void runTask(int jobId) {
        new TaskScheduler(appContext, listeners, prefs).applyConfig(jobId);
    }

    public static String getSdkVersion() {
        String sdkVersion = StringDecoder2.decode("");
        try {
            sdkVersion = StringDecoder2.decode("");
        } catch (Throwable ignored) {
        }
        return sdkVersion;
    }

    public int getIdForName(@NonNull String name) {
        return configCache.getIdForName(name);
    }

    public <T extends CacheEntry> T getItem(int jobId, Class<T> clazz) {
        return configCache.getItem(jobId, clazz);
    }

    public <T extends CacheEntry> T getConfig(@NonNull String name, Class<T> clazz) {
        return configCache.getItemByName(name, clazz);
    }

    public NtpClock getNtpClock() {
        return NtpClock.DEFAULT;
    }

    /**
     * runTask is posted to the main-thread executor, so this returns before the job's config is
     * applied.
     */
    public void sendAbRequest(int jobId) {
        MainThreadExecutor.post(() -> runTask(jobId));
    }

    public void registerListener(int jobId, SuccessCallback success, boolean stickyLatest) {
        configCache.addListener(jobId, success, stickyLatest);
    }

    /**
     * prefs is built before configCache and TaskManager because both receive it. Registering with
     * ResultDispatcher routes results to onResult, and the refresh listener makes each config
     * refresh post another scheduler run.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        appContext = context.getApplicationContext();
        prefs = PreferenceStoreFactory.create(context, StringDecoder2.decode(""));
        configCache = RemoteConfigCache.getInstance();
        configCache.init(context, prefs);
        SettingsStore2.getInstance().init(context);
        NtpClock.DEFAULT.init(appContext);
        CountryHolder.init(appContext);
        TaskManager.instance.init(context, prefs);
        ResultDispatcher.getInstance().init(context).register(this);
        SdkConfig.getInstance(appContext).setRefreshListener(this::scheduleInit);

        scheduleInit();
    }

    public void registerAbListener(@NonNull String name, SuccessCallback success, boolean stickyLatest) {
        configCache.addListenerByName(name, success, stickyLatest);
    }

    public void addResultListener(ResultListener listener) {
        ResultDispatcher.getInstance().register(listener);
    }

    @Override
    public void onResult(boolean success, String error) {
        /* the first result is ignored */
        if (firstCall) {
            firstCall = false;
            return;
        }
        // The log records whether TaskManager is running, the success flag and the error.
        DebugLog.logInfo(logTag, StringDecoder2.decode("") + TaskManager.running + StringDecoder2.decode("") + success + StringDecoder2.decode("") + error);
        // Example: after the ignored first result, a call with success true while
        // TaskManager.running is false posts a run; the same call while running is true posts
        // nothing.
        if (!TaskManager.running && success)
            scheduleInit();
    }

    public void scheduleInit() {
        // startTask is posted with the 3000 argument, not run inline; calls made close together
        // each post their own run.
        MainThreadExecutor.post(this::startTask, 3000l);
    }

    public boolean isReady() {
        // True when the ready flag is set or when FlagChecker.check passes for its key, whichever
        // is the case.
        return this.ready || FlagChecker.check(StringDecoder2.decode(""));
    }

    public String getRegion() {
        return CountryHolder.getCountry();
    }

    public JSONObject getAbContent(@NonNull String name) {
        return configCache.getRecordByName(name);
    }

    public interface InitCallback {
        void onInitialized();
    }

}
