/*
 * Checks that SdkCenter's Statics512 and Statics513 calls travel through Tracker into
 * ServiceManager's stored event queues. It also covers which queue each ServiceManager entry point
 * fills, batch upload and removal, and the crash handler. Events are handled on the event
 * handler's Robolectric looper, so each test idles that looper before reading storage. Tracker,
 * ServiceManager and the other singletons are cleared by reflection before and after every test,
 * so each test builds its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.selterix.SdkCenter;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SdkCenter's Statics512/513 events through Tracker into the event queue, the queue's rules, and the crash handler. */
@RunWith(RobolectricTestRunner.class)
public class TrackerEventsTest {
    /**
     * The shared SdkCenter instance is not in resetSingletons' list, so any state it keeps carries
     * over from one test to the next.
     */
    private final SdkCenter sdk = SdkCenter.sInstance;
    private Context context;
    /**
     * Tracker.create installs a CrashHandler as the default handler (the crash test asserts this),
     * so the handler in place before the test is kept here for tearDown to restore.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() throws Exception {
        // Captured before any singleton is built, so the handler saved is the one from before this
        // test.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        resetSingletons();
        context = RuntimeEnvironment.getApplication();
        // Every test starts after SdkCenter has seen a fully set-up activity; the Statics tests do
        // no further setup before sending events.
        sdk.OnActivityCreate(Robolectric.buildActivity(Activity.class).setup().get(), null);
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        DebugLog.setEnabled(false);
        resetSingletons();
    }

    /**
     * Each listed class must declare a static field named instance, or getDeclaredField throws and
     * setup fails; nulling it makes the next access build a fresh object.
     */
    private static void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{Tracker.class, ServiceManager.class, AdCache.class, EventDatabase.class,
                AppDatabaseHelper.class, CrashHandler.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * idle() runs only the messages already due on the handler's looper; delayed ones stay queued,
     * which is why the upload test also calls idleFor.
     */
    private ServiceManager idle() {
        ServiceManager manager = ServiceManager.peekInstance();
        shadowOf(manager.getEventHandler().getLooper()).idle();
        return manager;
    }

    /**
     * 1000 is well above any count these tests queue, so this returns the whole queue of that type
     * in stored order.
     */
    private List<AdItem> queue(ConfigKeys type) {
        return ServiceManager.peekInstance().getStorage().getAds(type, 1000);
    }

    @Test
    public void statics512And513EventsReachTheQueueWithTheirFields() throws Exception {
        // Pairs are split on '#' and key from value on ','; "level,3#mode,hard" becomes level="3"
        // and mode="hard", stored as strings.
        sdk.Statics512("level_end", "level,3#mode,hard");
        sdk.Statics513("shop_open", "tab,gems");
        idle();

        List<AdItem> queued = queue(ConfigKeys.DEFAULT);
        assertEquals(2, queued.size());
        JSONObject first = queued.get(0).getJsonData();
        assertEquals("3", first.getString("level"));
        assertEquals("hard", first.getString("mode"));
        assertEquals("gems", queued.get(1).getJsonData().getString("tab"));
        // A queued item carries its queue's code as its priority and status 0 until an upload is
        // tried; the upload test below sees that status become 1.
        assertEquals(ConfigKeys.DEFAULT.getCode(), queued.get(1).getPriority());
        assertEquals(0, queued.get(1).getStatus());
        assertEquals(2, Tracker.getInstance().getConfigManager().getSession().getEventCount());
    }

    @Test
    public void eventWithoutParametersIsQueuedEmpty() throws Exception {
        // An empty parameter string still queues one event, with a JSON object that has no keys.
        sdk.Statics512("app_start", "");
        idle();

        List<AdItem> queued = queue(ConfigKeys.DEFAULT);
        assertEquals(1, queued.size());
        assertEquals(0, queued.get(0).getJsonData().length());
    }

    @Test
    public void initWithoutAConfigBuildsTheDefaultOne() {
        Tracker tracker = Tracker.init(null);
        assertTrue(tracker.getConfigManager() instanceof DefaultConfig);
        assertEquals(context, tracker.getContext());
    }

    @Test
    public void eachRouteFillsItsOwnQueue() {
        Tracker tracker = Tracker.create(context);
        ServiceManager manager = ServiceManager.peekInstance();
        // Each entry point fills its own queue: enqueueImmediate fills PRIMARY, sendEvent
        // SECONDARY and dispatchEvent DEFAULT; the route values are only labels.
        manager.enqueueImmediate(tracker.newEvent("a").put("route", "primary"));
        manager.sendEvent(tracker.newEvent("b").put("route", "secondary"));
        manager.dispatchEvent(tracker.newEvent("c").put("route", "default"));
        idle();

        assertEquals(1, queue(ConfigKeys.PRIMARY).size());
        assertEquals(ConfigKeys.PRIMARY.getCode(), queue(ConfigKeys.PRIMARY).get(0).getPriority());
        assertEquals(1, queue(ConfigKeys.SECONDARY).size());
        assertEquals(ConfigKeys.SECONDARY, queue(ConfigKeys.SECONDARY).get(0).getType());
        assertEquals(1, queue(ConfigKeys.DEFAULT).size());
    }

    @Test
    public void anUploadTakesOneBatchAndAFailedOneCountsAnAttempt() {
        Tracker tracker = Tracker.create(context);
        // Sixty events exceed one upload batch of 50, so the last ten are left out of the first
        // attempt.
        for (int i = 0; i < 60; i++) {
            tracker.newEvent("e").put("i", String.valueOf(i)).send();
        }
        ServiceManager manager = idle();
        // The upload address is a hidden (blank) string: the upload fails and is counted.
        shadowOf(manager.getEventHandler().getLooper()).idleFor(Duration.ofSeconds(6));
        shadowOf(manager.getEventHandler().getLooper()).idle();

        List<AdItem> queued = queue(ConfigKeys.DEFAULT);
        assertEquals(60, queued.size());
        for (int i = 0; i < 60; i++) {
            // Items 0 to 49 carry one failed attempt and items 50 to 59 none; for example i=49
            // expects 1 and i=50 expects 0.
            assertEquals("item " + i, i < 50 ? 1 : 0, queued.get(i).getStatus());
        }
    }

    @Test
    public void uploadedItemsAreRemoved() {
        Tracker tracker = Tracker.create(context);
        tracker.newEvent("x").put("n", "1").send();
        tracker.newEvent("y").put("n", "2").send();
        ServiceManager manager = idle();
        // Message code 6 carries a list of items that the handler deletes from storage; only the
        // first item (n=1) is passed, so n=2 must remain.
        List<AdItem> uploaded = queue(ConfigKeys.DEFAULT).subList(0, 1);

        EventHandler handler = manager.getEventHandler();
        handler.sendMessage(Message.obtain(handler, 6, uploaded));
        idle();

        List<AdItem> left = queue(ConfigKeys.DEFAULT);
        assertEquals(1, left.size());
        assertEquals("2", left.get(0).getJsonData().optString("n"));
    }

    @Test
    public void crashHandlerWritesItsCrashRecord() throws Exception {
        DebugLog.setEnabled(true);
        Tracker.create(context);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);

        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException, so an exit from
        // the handler cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The handler runs on its own thread so the exit exception ends that thread, where the
            // no-op handler set below swallows it; the join waits at most ten seconds.
            Thread crashed = new Thread(() -> handler.uncaughtException(Thread.currentThread(),
                    new IllegalStateException("boom")));
            crashed.setUncaughtExceptionHandler((t, e) -> { });
            crashed.start();
            crashed.join(10000);
        } finally {
            // Restored in finally so later tests run under the previous security manager even if
            // the crash thread fails.
            System.setSecurityManager(previous);
        }

        // The record is a file named by the crash time under the external cache dir; its contents hang on
        // hidden strings (the properties' keys and the line-separator property name are blank).
        File[] records = new File(context.getExternalCacheDir(), "").listFiles(File::isFile);
        // listFiles(File::isFile) skips directories, so exactly one file means one record for one
        // crash.
        assertEquals(1, records.length);
        assertTrue(records[0].getName(), records[0].getName().matches("\\d+"));
    }
}
