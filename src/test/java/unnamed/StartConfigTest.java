package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.tools.activity.NetworkTipDialog;
import com.im.fox.framework.FrameworkContent;
import com.selterix.SdkCenter;
import com.selterix.impl.NtpListenerImpl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start-up and configuration jobs behind the ISdk calls that need no ad, made on SdkCenter as the
 * game makes them. The remote-config keys, the bundled config's name and the config server's address
 * are hidden strings (blank here), so every entry key reads as "" and an A/B name has no id (0) in the
 * placement index.
 */
@RunWith(RobolectricTestRunner.class)
public class StartConfigTest {
    /**
     * A shared singleton: state one test leaves on it can carry into later tests in the same
     * process.
     */
    private final SdkCenter sdk = SdkCenter.sInstance;
    private Application app;
    private Activity activity;
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() {
        // Kept so tearDown can put back the default handler if SDK start-up replaces it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        app = RuntimeEnvironment.getApplication();
        // as Android does at process start for the manifest's provider (Robolectric leaves it to the test)
        Robolectric.setupContentProvider(FrameworkContent.class, "com.zenrador.fission.frameworkcontent");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Made as the game's activity-create call, so the SDK has an activity and a container
        // view.
        sdk.OnActivityCreate(activity, new FrameLayout(activity));
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    /**
     * Pumps the main looper every 10 ms for up to about 5 s until done, then once more so
     * callbacks posted by the last step run. It does not assert.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One remote-config entry with this key-"" value (id, records and expiry share the blank key). */
    private static JSONObject reply(Object entry) throws Exception {
        // The shape is {"": [{"": entry}]}.
        return new JSONObject().put("", new JSONArray().put(new JSONObject().put("", entry)));
    }

    // ---- start ----

    @Test
    public void frameworkContentStartsThePlugInAtProcessStart() throws Exception {
        // Bootstrap, run from the provider, has set the config fetch going
        assertEquals(app, FrameworkContent.getAppContext());
        List<Boolean> results = new ArrayList<>();
        ResultDispatcher.getInstance().register((success, msg) -> results.add(success));
        TaskManager.instance.applyConfig(1);
        // The result comes through the main looper after the background fetch ends.
        idleUntil(() -> !results.isEmpty());
        assertEquals("[false]", results.toString());
    }

    // ---- A/B: request, content, listener ----

    @Test
    public void abRequestRunsTheFetchToItsFailureResult() throws Exception {
        List<String> results = new ArrayList<>();
        AdSdkManager.getInstance().addResultListener((success, msg) -> results.add(success + ":" + msg));
        sdk.PostAbRequest("ab_test");
        idleUntil(() -> !results.isEmpty());
        // the server address is a hidden string: the request cannot be made and the fetch reports failure
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("false:"));
        // The task manager clears its running flag once the fetch has reported.
        assertFalse(TaskManager.running);
    }

    @Test
    public void abListenerHearsItsOwnEntryAndContentIsItsFirstRecord() throws Exception {
        RemoteConfigCache cache = RemoteConfigCache.getInstance();
        // the bundled placement index hangs on a hidden name: give "ab_test" an id (7) as it would
        Field index = RemoteConfigCache.class.getDeclaredField("idIndex");
        index.setAccessible(true);
        Object bundled = index.get(cache);
        Constructor<PlacementConfig> placements = PlacementConfig.class.getDeclaredConstructor(JSONObject.class);
        placements.setAccessible(true);
        // Maps the name to id 7, the entry id that reply(7) sends.
        index.set(cache, placements.newInstance(new JSONObject().put("ab_test", 7)));
        try {
            List<String> heard = new ArrayList<>();
            sdk.AddAbListener("ab_test", (name, fromCache) -> heard.add(name + ":" + fromCache));
            // A listener on id 5 must not hear the update to id 7.
            cache.addListener(5, (id, c) -> heard.add("other"), false);
            cache.updateItems(app, reply(7), true, false, false);
            assertEquals("[ab_test:false]", heard.toString());
            // id and records share the blank key: the entry carries no records, so no content
            assertEquals("", sdk.GetAbContent("ab_test"));

            // a listener added after the entry arrived hears it at once, marked as cached
            sdk.AddAbListener("ab_test", (name, fromCache) -> heard.add("late:" + fromCache));
            assertEquals("[ab_test:false, late:true]", heard.toString());
        } finally {
            index.set(cache, bundled);
        }
        // the content is the entry's first record
        cache.updateItems(app, reply(new JSONArray().put(new JSONObject().put("color", "red"))), true, false, false);
        // Records are read by id 0 and index 0. Index 1 is past the single record and gives null.
        assertEquals("red", cache.getRecord(0, 0).optString("color"));
        assertNull(cache.getRecord(0, 1));
    }

    @Test
    public void expiredEntryGivesNoTypedView() throws Exception {
        RemoteConfigCache cache = RemoteConfigCache.getInstance();
        // Id and expiry share one key, so each number is both the entry's id and its expiry. 123
        // ms after the epoch is long past; the other is about ten years ahead.
        long past = 123L;
        long future = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3650);
        cache.updateItems(app, reply(past), true, false, false);
        cache.updateItems(app, reply(future), true, false, false);
        // getItem takes an int id, so the long is cast, keeping its low 32 bits.
        assertNull(cache.getItem((int) past, SessionConfig.class));
        SessionConfig config = cache.getItem((int) future, SessionConfig.class);
        assertNotNull(config);
        assertEquals((int) future, config.id);
        // The entry holds no other fields, so this is the default count.
        assertEquals(15, config.getMaxCount());
    }

    // ---- server time ----

    @Test
    public void serverTimeComesFromTheNtpServerAndReachesListeners() throws Exception {
        // The server clock runs one hour ahead, so a sync shows as a +1 h offset.
        long ahead = TimeUnit.HOURS.toMillis(1);
        AtomicInteger early = new AtomicInteger();
        AtomicInteger late = new AtomicInteger();
        sdk.AddNtpListener(early::incrementAndGet);
        assertFalse(sdk.HadInitNtpTime());
        // the server's name is a hidden string: blank resolves to this host, where the test answers on 123
        try (DatagramSocket server = new DatagramSocket(123, InetAddress.getLoopbackAddress())) {
            // The answer thread serves exactly one query, then ends.
            Thread answer = new Thread(() -> answerNtp(server, ahead));
            answer.start();
            // the query Bootstrap started at process start may be over: make the clock's query again
            MainThreadExecutor.execute(NtpClock.DEFAULT::sync);
            idleUntil(() -> early.get() > 0);
            answer.join(5000);

            assertTrue(sdk.HadInitNtpTime());
            assertEquals(1, early.get());
            // Within 2 s of device time plus one hour.
            assertTrue(Math.abs(sdk.GetCurrentNtpTime() - System.currentTimeMillis() - ahead) < 2000);
            // A listener added after the sync is told once, through the main looper.
            sdk.AddNtpListener(late::incrementAndGet);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, late.get());
        }
    }

    @Test
    public void serverTimeWithoutAnAnswerStaysDeviceTime() throws Exception {
        // Nothing answers on port 9 of loopback, so the sync gets no reply.
        NtpClock clock = new NtpClock("127.0.0.1", 9);
        AtomicInteger heard = new AtomicInteger();
        clock.addListener(NtpListenerImpl.create(heard::incrementAndGet));
        clock.sync();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed sync leaves the clock uninitialised and tells no listener. Its time falls back
        // to device time.
        assertFalse(clock.isInitialized());
        assertEquals(0, heard.get());
        assertTrue(Math.abs(clock.getTime() - System.currentTimeMillis()) < 1000);
        // A separately built clock does not replace the SDK's default one.
        assertTrue(AdSdkManager.getInstance().getNtpClock() == NtpClock.DEFAULT);
    }

    private static void answerNtp(DatagramSocket server, long ahead) {
        // Errors are dropped here. The test's wait then runs out, and its assertions report the
        // failure.
        try {
            // An NTP packet is 48 bytes.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            server.receive(request);
            byte[] reply = new byte[48];
            reply[0] = 0x1C; // version 3, server mode
            long now = System.currentTimeMillis() + ahead;
            // Offset 32 holds the receive timestamp and 40 the transmit timestamp; both get the
            // same time.
            putNtpTime(reply, 32, now);
            putNtpTime(reply, 40, now);
            server.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
        } catch (Exception ignored) {
        }
    }

    private static void putNtpTime(byte[] buffer, int at, long millis) {
        // NTP counts seconds from 1900; 2208988800 is the number of seconds from 1900 to 1970. The
        // fraction is in units of 1/2^32 s, so 500 ms gives 0x80000000.
        long seconds = millis / 1000 + 2208988800L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        // Big-endian: the lowest byte goes last (i = 3), and each step shifts right by 8.
        for (int i = 3; i >= 0; i--) {
            buffer[at + i] = (byte) seconds;
            buffer[at + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }

    // ---- region ----

    @Test
    public void regionIsTheLocaleCountryUntilTheConfigReplySetsOne() throws Exception {
        // Resets the country, because an earlier test in the same process may have set one.
        CountryHolder.setCountry(LocaleUtils.getDefaultLocale().getCountry());
        assertEquals(LocaleUtils.getDefaultLocale().getCountry(), sdk.GetCurrentRegion());
        // A bare string under the key. The spaces around it are trimmed.
        RemoteConfigCache.getInstance().updateItems(app, new JSONObject().put("", " BR "), true, false, false);
        assertEquals("BR", sdk.GetCurrentRegion());
    }

    // ---- language ----

    @Test
    public void appLanguageIsSetKeptAndReadBackBeforeTheSystemOne() {
        // No app language is set yet, so the locale info is the default and the system code is
        // read back.
        assertTrue(LanguageManager.getInstance().getLocaleInfo().isDefault());
        assertEquals(LocaleUtils.getDefaultLocale().getLanguage(), sdk.GetSysLanguageCode());

        sdk.SetAppLanguageCode("fr");
        assertFalse(LanguageManager.getInstance().getLocaleInfo().isDefault());
        assertEquals("fr", sdk.GetSysLanguageCode());
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The set language reaches both the activity's and the application's resources.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // ---- links, app data ----

    @Test
    public void jumpsOpenTheirPagesInANewTask() {
        sdk.Jump2PrivacyCenter();
        sdk.Jump2TermsUseCenter();
        sdk.Jump2Email();
        sdk.Jump2EmailForReal();
        sdk.Jump2GpMark();
        shadowOf(Looper.getMainLooper()).idle();
        // the last started comes first
        Intent store = shadowOf(app).getNextStartedActivity();
        Intent realMail = shadowOf(app).getNextStartedActivity();
        Intent mail = shadowOf(app).getNextStartedActivity();
        Intent terms = shadowOf(app).getNextStartedActivity();
        Intent privacy = shadowOf(app).getNextStartedActivity();

        for (Intent intent : new Intent[]{privacy, terms, mail, realMail, store}) {
            assertNotNull(intent);
            // Every jump carries NEW_TASK.
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(Intent.ACTION_SENDTO, realMail.getAction());
        // The subject is the app's label.
        assertEquals(sdk.GetAppName(), realMail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void appNameEmailAndBuglyIdComeFromTheApp() throws Exception {
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString(),
                sdk.GetAppName());
        // the bundled config's name is a hidden string, and so are its keys (blank here, one key for all):
        // give the config as the asset would hold it
        Field config = ConfigLoader.class.getDeclaredField("config");
        // A static field, hence the null target. It is reset in finally so later tests do not read
        // this config.
        config.setAccessible(true);
        try {
            config.set(null, new JSONObject().put("", "help@example.com"));
            assertEquals("help@example.com", sdk.GetEmail());
            // The id sits one level down, under the same key at both levels.
            config.set(null, new JSONObject().put("", new JSONObject().put("", "bugly-app")));
            assertEquals("bugly-app", sdk.GetBuglyId());
        } finally {
            config.set(null, null);
        }
    }

    @Test
    public void updateUserIsAnInstallUpdatedAfterItsFirstInstall() throws Exception {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Equal times mean never updated.
        info.firstInstallTime = 1000;
        info.lastUpdateTime = 1000;
        assertFalse(sdk.IsUpdateUser());
        // A later update time makes this an update user.
        info.lastUpdateTime = 5000;
        assertTrue(sdk.IsUpdateUser());
    }

    // ---- notch ----

    @Test
    @Config(qualifiers = "xxhdpi")
    public void notchScreenIsTheNotchHeightOnlyForAFullScreenActivityOnANotchedDevice() {
        String oppoNotch = "com.oppo.feature.screen.heteromorphism";
        // This system feature marks the device as notched.
        shadowOf(app.getPackageManager()).setSystemFeature(oppoNotch, true);
        // The activity is not full screen yet, so the result is 0.
        assertEquals(0, sdk.GetNotchScreen());
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 35 dp at xxhdpi (3 px a dp)
        assertEquals(105, sdk.GetNotchScreen());
        shadowOf(app.getPackageManager()).setSystemFeature(oppoNotch, false);
        // Without the feature the result is 0, even in full screen.
        assertEquals(0, sdk.GetNotchScreen());
    }

    // ---- network and the loading gate ----

    private void setNetwork(boolean on) {
        // Robolectric starts with an active network, so only switching it off needs a call.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    @Test
    public void networkStateFollowsTheActiveNetwork() {
        assertTrue(sdk.IsNetworkOk());
        setNetwork(false);
        assertFalse(sdk.IsNetworkOk());
    }

    @Test
    public void loadingGateWithoutNetworkShowsTheTipAndOpensAtOnce() {
        setNetwork(false);
        startGate();
        // Without network the gate opens at once and shows the tip dialog.
        assertTrue(sdk.IsLoadingReady());
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetworkTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadingGateWithNetworkWaitsForConfigAtMostFiveSecondsOnFirstRunOnly() {
        startGate();
        // A first run with network shows no dialog and keeps the gate shut.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(sdk.IsLoadingReady());
        // At 4 s the gate is still shut; at 5 s it opens without any config.
        ShadowSystemClock.advanceBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sdk.IsLoadingReady());
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.IsLoadingReady());

        startGate();
        // On a later start the gate opens at once.
        assertTrue(sdk.IsLoadingReady());
    }

    /**
     * The gate's part of OnGameInit. The rest of OnGameInit (ads, the share feature) reads preference
     * keys that are hidden strings, all blank, so values of other types clash on one key there.
     */
    private void startGate() {
        PromptScheduler.getInstance().start(activity);
        // Idles so the gate's posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the 8 h config job ----

    @Test
    public void configJobRunsOncePerIntervalAcrossSchedulings() {
        AtomicInteger runs = new AtomicInteger();
        ArrayList<AdSdkManager.InitCallback> callbacks = new ArrayList<>();
        callbacks.add(runs::incrementAndGet);
        // The store named "job" keeps the time of the last run. A scheduler built on the same name
        // sees it.
        PrefsStore prefs = PreferenceStoreFactory.create(app, "job");
        new TaskScheduler(app, callbacks, prefs).scheduleJob();
        shadowOf(Looper.getMainLooper()).idle();
        // The first scheduling runs the callbacks at once.
        assertEquals(1, runs.get());
        // a new launch within the interval does not run it again
        new TaskScheduler(app, callbacks, PreferenceStoreFactory.create(app, "job")).scheduleJob();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
        // a fresh store (a new install) runs it again
        new TaskScheduler(app, callbacks, PreferenceStoreFactory.create(app, "job2")).scheduleJob();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs.get());
    }
}
