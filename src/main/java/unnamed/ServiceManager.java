/*
 * Process-wide singleton that routes filtered tracking events to a background handler and
 * schedules batched uploads through three loader tasks. Events must pass isAllowed, then a policy
 * picks one of three handler sends. scheduleNext picks the first task with a non-negative timeout,
 * in primary, secondary, tertiary order, marks it loading and posts message 9 tagged with that
 * task's hashCode. dispatchTasks pulls a batch from the task's first queue, tops it up from
 * another and hands it off. handleResponse passes response data to the matching task. Tasks,
 * filter, policy, storage and handler are all created lazily.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public class ServiceManager {
    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile ServiceManager instance;

    private Context context;
    TimeoutSettings primaryTask;
    SecondaryTask secondaryTask;
    TertiaryTask tertiaryTask;
    private AdPredicate filter;
    private AdCache storage;
    private AdRequestFactory policy;
    private ConfigHelper configHelper;
    private EventHandler eventHandler;
    private boolean hasPushRights = false;
    boolean enabled;
    /**
     * The receiver is created with this manager and registered on the application context in the
     * constructor.
     */
    private BroadcastReceiver receiver = new ServiceReceiver(this);

    private ServiceManager(Context context) {
        // The application context is kept so that the singleton holds no activity or service.
        this.context = context.getApplicationContext();
        String appGroup = Tracker.getInstance().getConfigManager().getConfig().getAppGroup();
        boolean hasPushApp = DeviceUtils.isPushCapable(this.context);
        // Push rights depend on the app group. With no group, the device's push capability
        // decides. With a group of the expected prefix, it depends on whether a package named from
        // this package plus the group is installed. Any other group throws, which makes
        // getInstance fail.
        if (TextUtils.isEmpty(appGroup)) {
            hasPushRights = hasPushApp;
        } else if (appGroup.startsWith(Strings.get(""))){
            hasPushRights = DeviceUtils.isPackageInstalled(this.context, this.context.getPackageName() +Strings.get("") + appGroup);
        }else{
            throw new UnsupportedOperationException(Strings.get(""));
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Strings.get(""));
        this.context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Only the first call's context is used; later calls ignore their argument. peekInstance
     * returns null until this has run once.
     */
    public static ServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceManager.class) {
                if (instance == null) {
                    instance = new ServiceManager(context);
                }
            }
        }
        return instance;
    }

    private SecondaryTask getSecondaryTask() {
        if (secondaryTask == null) {
            secondaryTask = new SecondaryTask(context, this);
        }
        return secondaryTask;
    }

    private TimeoutSettings getPrimaryTask() {
        if (primaryTask == null) {
            primaryTask = new TimeoutSettings(context, this);
        }
        return primaryTask;
    }

    /**
     * Null events are rejected, and with no filter configured every event passes. The filter
     * lookup is retried on each call while the config still has none.
     */
    private boolean isAllowed(EventBuilder eventData) {
        if (eventData == null) return false;
        if (this.filter == null) {
            this.getFilter();
        }

        return this.filter == null || this.filter.matches(eventData);
    }

    private ConfigHelper getConfigHelper() {
        if (configHelper == null) {
            configHelper = Tracker.getInstance().getConfigManager().getConfigHelper();
        }
        return configHelper;
    }

    private TertiaryTask getTertiaryTask() {
        if (tertiaryTask == null) {
            tertiaryTask = new TertiaryTask(context, this);
        }
        return tertiaryTask;
    }

    public static ServiceManager peekInstance() {
        return instance;
    }

    private AdPredicate getFilter() {
        if (this.filter == null) {
            this.filter = Tracker.getInstance().getConfigManager().getAdFilter();
        }
        return this.filter;
    }

    /**
     * The method returns early if any task has a batch in flight or the primary task is already
     * loading, so a new send is scheduled only when nothing is outstanding.
     */
    final void scheduleNext() {
        if (!enabled) return; //没启动
        long timeoutMillis;
        AbstractAdLoader task;
        AbstractAdLoader primaryTask = getPrimaryTask();
        if (primaryTask.pending) return;
        AbstractAdLoader secondaryTask = getSecondaryTask();
        if (secondaryTask.pending) return;
        AbstractAdLoader tertiaryTask = getTertiaryTask();
        if (tertiaryTask.pending) return;
        if (primaryTask.loading) return;
        // A negative timeout means a task cannot send now. The first task with a non-negative
        // timeout wins, and the other two have their loading state reset.
        timeoutMillis = primaryTask.getTimeoutMillis();
        if (timeoutMillis >= 0) {//主服务可上报
            secondaryTask.resetLoading();
            tertiaryTask.resetLoading();
            primaryTask.loading = true;
            task = primaryTask;
        } else {
            timeoutMillis = secondaryTask.getTimeoutMillis();
            if (timeoutMillis >= 0) { //备服务可上报
                // The secondary and tertiary loading checks happen after their timeout lookup,
                // whereas the primary task's check happened before any timeout was read.
                if (secondaryTask.loading) {
                    return;
                }
                tertiaryTask.resetLoading();
                primaryTask.resetLoading();
                secondaryTask.loading = true;
                task = secondaryTask;
            } else {
                timeoutMillis = tertiaryTask.getTimeoutMillis();
                if (timeoutMillis >= 0) { //备服务可上报
                    if (tertiaryTask.loading) {
                        return;
                    }
                    secondaryTask.resetLoading();
                    primaryTask.resetLoading();
                    tertiaryTask.loading = true;
                    task = tertiaryTask;
                } else {
                    return;
                }
            }
        }
        if (timeoutMillis < 0) return;
        // The config delay is added to the timeout; for example, a timeout of 5000 plus a delay of
        // 2000 posts the message after 7000 ms. Math.max keeps a negative sum from becoming a
        // negative delay.
        if (getConfigHelper() != null)
            timeoutMillis += getConfigHelper().getDelayMillis();


        EventHandler handler = getEventHandler();
        // Earlier message 9s are removed, so only the newest schedule stays queued.
        handler.removeMessages(9);
        long delay = Math.max(0, timeoutMillis);
        Message msg = Message.obtain();
        msg.what = 9;
        // arg1 carries the chosen task's hashCode, so dispatchTasks can tell which task the
        // delayed message was for.
        msg.arg1 = task.hashCode();
        handler.sendMessageDelayed(msg, delay);

    }

    /**
     * The hash is compared against the primary, then the tertiary, then the secondary task. A task
     * that sends returns at once, and a task with nothing queued has its loading flag cleared.
     * Otherwise control falls through to sendRefresh.
     */
    final void dispatchTasks(int taskHashCode) {
        if (getPrimaryTask().hashCode() == taskHashCode) {
            AbstractAdLoader primaryTask = getPrimaryTask();
            boolean done = false;
            if (primaryTask.loading && !primaryTask.pending) {
                AdMetrics config = primaryTask.getBatch();
                AdCache storage = primaryTask.getStorage();
                int count = config.getCount(); //数量
                List<AdItem> events = storage.getAds(ConfigKeys.PRIMARY, count);
                int currentMergedCount = events.size();
                if (currentMergedCount != 0) {
                    // The batch is topped up from the other queue. For example, with a count of 10
                    // and 6 PRIMARY items, up to 4 FALLBACK items are appended.
                    if (currentMergedCount < count) {
                        List<AdItem> fallbackEvents = storage
                                .getAds(ConfigKeys.FALLBACK, count - events.size());
                        events.addAll(fallbackEvents);
                    }
                    // pending is set before dispatch, so scheduleNext will not start another send
                    // for this task meanwhile.
                    primaryTask.pending = true;
                    primaryTask.dispatch(events);
                    done = true;
                } else {
                    primaryTask.loading = false;
                }
            }
            if (done) return;
        }
        if (getTertiaryTask().hashCode() == taskHashCode) {
            AbstractAdLoader tertiaryTask = getTertiaryTask();
            boolean done = false;
            if (tertiaryTask.loading && !tertiaryTask.pending) {
                AdMetrics batch = tertiaryTask.getBatch();
                AdCache storage = tertiaryTask.getStorage();
                int count = batch.getCount(); //数量
                // The tertiary task reads the SECONDARY queue and tops up from FALLBACK even when
                // that first read is empty, so FALLBACK items alone can fill its batch.
                List<AdItem> list = storage.getAds(ConfigKeys.SECONDARY, count);
                if (list.size() < count) {
                    //数量不足时用FALLBACK列表补足
                    list.addAll(storage.getAds(ConfigKeys.FALLBACK, count - list.size()));
                }
                if (list.size() != 0) {
                    tertiaryTask.dispatch(list);
                    done = true;
                } else {
                    tertiaryTask.loading = false;
                }
            }
            if (done) return;
        }
        if (getSecondaryTask().hashCode() == taskHashCode) {
            AbstractAdLoader secondaryTask = getSecondaryTask();
            boolean done = false;
            if (secondaryTask.loading && !secondaryTask.pending) {
                AdMetrics config = secondaryTask.getBatch();
                AdCache storage = secondaryTask.getStorage();
                int count = config.getCount(); //数量
                // The secondary task reads FALLBACK first and tops up from PRIMARY, the reverse of
                // the primary task's order.
                List<AdItem> events = storage.getAds(ConfigKeys.FALLBACK, count);
                int currentMergedCount = events.size();
                if (currentMergedCount != 0) {
                    if (currentMergedCount < count) {
                        List<AdItem> fallbackEvents = storage
                                .getAds(ConfigKeys.PRIMARY, count - events.size());
                        events.addAll(fallbackEvents);
                    }
                    secondaryTask.pending = true;
                    secondaryTask.dispatch(events);
                    done = true;
                } else {
                    secondaryTask.loading = false;
                }
            }
            if (done) return;
        }
        getEventHandler().sendRefresh();
    }

    public final void enqueueEvent(EventBuilder eventData) {
        if (this.isAllowed(eventData)) {
            this.getEventHandler().sendInitData(eventData.toJson());
        }


    }

    /**
     * Null data is ignored. PRIMARY goes to the primary task, SECONDARY to the tertiary task and
     * any other queue to the secondary task, matching the queue each task reads first. A refresh
     * follows.
     */
    final void handleResponse(ConfigKeys queue, JSONObject data) {
        if (data == null) return;
        if (queue == ConfigKeys.PRIMARY)
            getPrimaryTask().saveEvent(data);
        else if (queue == ConfigKeys.SECONDARY)
            getTertiaryTask().saveEvent(data);
        else
            getSecondaryTask().saveEvent(data);
        this.getEventHandler().sendRefresh();
    }

    final void onStateChanged(boolean state) {
        if (state) {
            long currentTimestamp = System.currentTimeMillis();
        }
        getEventHandler().sendRefresh();
    }

    public final void flush() {
        this.getEventHandler().sendRefresh();
    }

    /**
     * The first call starts a dedicated HandlerThread named from the class name plus this
     * manager's hash, and later calls reuse its handler.
     */
    public final EventHandler getEventHandler() {
        if (this.eventHandler == null) {
            HandlerThread thread = new HandlerThread(HandlerThread.class
                    .getName() + this.hashCode(), 1);
            thread.start();
            this.eventHandler = new EventHandler(this, thread.getLooper());
        }

        return this.eventHandler;
    }

    public final void sendEvent(EventBuilder eventData) {
        if (this.isAllowed(eventData)) {
            this.getEventHandler().sendLoadData(eventData.toJson());
        }

    }

    /**
     * Storage is created once, using the push-rights flag decided in the constructor.
     */
    public final AdCache getStorage() {
        if (storage == null)
            storage = AdCache.getInstance(context, hasPushRights);
        return storage;
    }

    /**
     * This method, cancelPending and resumePending only forward to the config helper when one is
     * configured, and otherwise do nothing.
     */
    final void flushPending() {
        if (this.getConfigHelper() != null) {
            this.getConfigHelper().flush();
        }

    }

    /**
     * The policy comes from config and falls back to DefaultPolicy. PRIMARY goes through
     * sendAdData and SECONDARY through sendLoadData. FALLBACK, null or any other value goes
     * through sendInitData.
     */
    public final void dispatchEvent(EventBuilder eventData) {
        if (this.policy == null) {
            this.policy = Tracker.getInstance().getConfigManager().getPolicy();
        }
        if (this.policy == null) {
            this.policy = new DefaultPolicy();
        }

        ConfigKeys destination = this.policy.create(eventData);
        if (destination == ConfigKeys.PRIMARY) {
            this.enqueueImmediate(eventData);
        } else if (destination != ConfigKeys.FALLBACK) {
            if (destination == ConfigKeys.SECONDARY) {
                this.sendEvent(eventData);
            } else {
                this.enqueueEvent(eventData);
            }
        } else {
            this.enqueueEvent(eventData);
        }

    }

    final void cancelPending() {
        if (this.getConfigHelper() != null) {
            this.getConfigHelper().cancel();
        }

    }


    public final void enqueueImmediate(EventBuilder event) {
        if (this.isAllowed(event)) {
            this.getEventHandler().sendAdData(event.toJson());
        }

    }

    final void resumePending() {
        if (this.getConfigHelper() != null) {
            this.getConfigHelper().resume();
        }

    }


}
