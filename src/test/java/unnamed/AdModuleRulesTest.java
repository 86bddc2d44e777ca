/*
 * Each test builds a placement on the fly: a config registered under a new id, and an AdInfo with
 * one slot per style and priority put into LocalAdCache. It then takes that placement's module
 * from SdkCore and attaches the recorder, so whatever reaches the game becomes a list of words to
 * compare. The tests cover the router's pick, the one-second show throttle, failed loads, the
 * reward, banner binding, how network callbacks are passed on, and loader timing. Posted callbacks
 * run only when the test idles the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.im.fox.ad.style.Style;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the ad calls rest on: the router's choice, the module's queue and show states, throttle, reward, failures. */
@RunWith(RobolectricTestRunner.class)
public class AdModuleRulesTest {
    /**
     * Static, so ids keep rising across the tests of a run and no placement reuses a config or
     * cache entry left by an earlier test.
     */
    private static int nextId = 500;
    private Activity activity;
    /**
     * JUnit makes a new test instance for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    /** Records the module's events as the game's callback would get them. */
    private final AdEventListener recorder = new AdEventListener() {
        // Load results are not recorded, so the list holds only outcomes the game acts on.
        public void onLoadComplete(Ad ad) { }
        public void onAdError(Ad ad, AdError e) { }
        public void onAdClicked(Ad ad) { events.add("click"); }
        public void onAdClosed(Ad ad) { events.add("close"); }
        public void onAdFail(AdError e) { events.add("fail"); }
        public void onAdShowed(Ad ad) { events.add("show"); }
        public void onRewarded(Ad ad, RewardItem r) { events.add("reward"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdModuleInitializer.getInstance().init(activity);
    }

    /** A placement whose ad type has one slot per style, with the given priorities. */
    static int placement(Object... stylesAndPriorities) throws Exception {
        // Styles and priorities come in pairs; for example, two pairs on id 500 give units
        // "unit-500-0" and "unit-500-2". An odd count or a wrong type throws.
        int id = nextId++;
        AdPlacementConfig config = new AdPlacementConfig(new JSONObject().put("", id));
        // Each placement gets its own AdTracker.
        config.styleRegistry = new AdTracker();
        ConfigRegistry.getInstance().getItems().put(id, config);
        AdInfo info = new AdInfo(id);
        for (int i = 0; i < stylesAndPriorities.length; i += 2) {
            info.addSlot(new AdSlotConfig(id, (Style) stylesAndPriorities[i], "unit-" + id + "-" + i,
                    (Integer) stylesAndPriorities[i + 1], null));
        }
        LocalAdCache.getInstance().put(info);
        return id;
    }

    private AdContext module(int id) {
        AdContext module = SdkCore.getInstance().getModule(id);
        // The module is initialised and given the recorder every time it is fetched.
        module.init(activity);
        module.setListener(recorder);
        return module;
    }

    private static Ad readyAd(int id, Style style, int priority) {
        Ad ad = new Ad(null);
        // Marks the ad as loaded with a wrapper around a plain object, without any network load,
        // so the router can choose it by style and priority.
        ad.handleResult(new AdSlotConfig(id, style, "u", priority, null), new BaseAdWrapper<>(new Object()), null);
        return ad;
    }

    private static void idle() {
        // Runs every task already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void routerTakesTheLowestPriorityReadyAdOfAnAllowedUnblockedStyle() throws Exception {
        // No slots are needed here, because the ads are registered with the router directly.
        int id = placement();
        AdPlacementConfig config = ConfigRegistry.getInstance().getItems().get(id);
        AdContext module = SdkCore.getInstance().getModule(id);
        AdRouter router = new AdRouter();
        Ad full = readyAd(id, Style.fb_full, 5);
        Ad video = readyAd(id, Style.mtg_full_video, 2);
        Ad reward = readyAd(id, Style.fb_rewards_video, 1);
        router.register(full);
        router.register(video);
        router.register(reward);
        // This ad has the lowest priority number, 0, but belongs to another placement, so it is
        // never chosen.
        router.register(readyAd(id + 1000, Style.fb_full, 0));

        // The lowest priority number among 5, 2 and 1 wins, so the priority-1 ad is picked.
        assertSame(reward, router.select(module));
        config.disabledStyles.add(Style.fb_rewards_video);
        // With its style disabled, the next lowest, priority 2, is picked.
        assertSame(video, router.select(module));
        config.enabledStyles.add(Style.fb_full);
        // Once enabledStyles has an entry, only the listed styles count, so the priority-5 ad is
        // picked over priority 2.
        assertSame(full, router.select(module));
        full.markShown();
        // With the only allowed ad already shown and nothing else left, select returns null.
        assertNull(router.select(module));
    }

    @Test
    public void aSecondShowWithinASecondIsRefusedWithoutAnEvent() throws Exception {
        AdContext module = module(placement(Style.fb_full, 1));
        HashMap<String, String> statics = new HashMap<>();
        // Nothing is loaded, so show returns false and reports one failure.
        assertFalse(module.show(statics));
        assertEquals(List.of("fail"), events);

        // A second show within the second is refused without any event.
        assertFalse(module.show(statics));
        assertEquals(1, events.size());
        // A real sleep, because the throttle is measured against time that the looper's clock does
        // not control.
        Thread.sleep(1001);
        assertFalse(module.show(statics));
        assertEquals(List.of("fail", "fail"), events);
    }

    @Test
    public void aFailedLoadFailsThePendingShowAndTheNextLoadShowsWhenItArrives() throws Exception {
        AdContext module = module(placement(Style.fb_full, 1));
        // The next load is made to fail with "no fill".
        standin.StandIn.failNextLoad("no fill");
        module.loadWithStatics(new HashMap<String, String>());
        idle();
        assertEquals(List.of("fail"), events);
        // The failed load leaves nothing cached.
        assertFalse(module.isCached());

        module.loadWithStatics(new HashMap<String, String>());
        idle();
        // The second load succeeds, and without any show call here the module shows the ad as it
        // arrives; the close follows within the same idle.
        assertEquals(List.of("fail", "show", "close"), events);
    }

    @Test
    public void theRewardComesOnlyWhenTheVideoCompletes() throws Exception {
        AdContext module = module(placement(Style.fb_rewards_video, 1));
        module.load();
        idle();
        standin.StandIn.failNextShow("playback error");
        // The ad is loaded, so show returns true even though playback will fail.
        assertTrue(module.show(new HashMap<String, String>()));
        idle();
        // the loader's error reaches AdLoadController.onError, which fails only a show still waiting
        // for its load: once the ad is on screen the error is logged and the game hears nothing more
        assertEquals(List.of("show"), events);
    }

    @Test
    public void aBannerIsBoundIntoItsNativeLayoutInTheContainer() throws Exception {
        AdContext module = module(placement(Style.mtg_banner, 1));
        module.load();
        idle();
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        // Full width and wrap-content height.
        container.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -2));
        module.setContainer(container, com.zenrador.fission.R.layout.ads_native_layout);

        // The shown banner is bound into the native layout given with setContainer.
        assertTrue(module.show(new HashMap<String, String>()));
        idle();
        com.im.widget.ui.BusinessNativeLayout layout = (com.im.widget.ui.BusinessNativeLayout) container.getChildAt(0);
        // The container's first child is the native layout, which holds the network's banner view
        // as its first child.
        assertTrue(layout.getChildAt(0) instanceof com.mbridge.msdk.out.MBBannerView);
        assertEquals(List.of("show"), events);
    }

    @Test
    public void networkCallbacksReachTheGameAsTheyMean() throws Exception {
        JSONObject config = ConfigLoader.loadConfig(activity);
        config.put("", new JSONObject().put("", "network-app"));
        // The change to the loaded config is removed in finally, whether or not the assertions
        // pass.
        try {
            AdContext pangle = module(placement(Style.pangle_rewards_video, 1));
            pangle.load();
            idle();
            Object video = SdkCore.getInstance().getRouter().select(pangle).getAdWrapper().getSourceObject();
            Field listener = video.getClass().getDeclaredField("listener");
            listener.setAccessible(true);
            ((TTRewardVideoAd.RewardAdInteractionListener) listener.get(video)).onRewardVerify(false, 0, "");
            assertEquals(List.of(), events);

            AdContext vungle = module(placement(Style.vungle_mrec, 1));
            vungle.load();
            idle();
            ((VungleNativeAdController) SdkCore.getInstance().getRouter().select(vungle).getAdWrapper()
                    .getSourceObject()).onAdClick("");
            assertEquals(List.of("click"), events);
        } finally {
            config.remove("");
        }
    }

    @Test
    public void aLoaderClosedBeforeItsInitRanReportsTheClose() {
        VungleAdLoader loader = new VungleAdLoader();
        loader.setRequest(new AdRequestBuilder(new ConfigStore(activity)).setActivity(activity))
                .setAdConfig(new AdSlotConfig(1, Style.vungle_mrec, "unit", 1, null)).setEventListener(recorder);
        // Ending the loader before it has loaded still reports a close to the listener.
        loader.notifyAdEnd();
        assertEquals(List.of("close"), events);
    }

    @Test
    public void adColonySetsUpANewZoneOnlyFiveSecondsAfterTheLastSetup() {
        Bootstrap.start(activity.getApplicationContext());
        final List<String> created = new ArrayList<>();
        for (final String zone : new String[]{"zone-a", "zone-b"}) {
            // createAdInstance is replaced so each zone's setup is only recorded.
            AdColonyBannerLoader loader = new AdColonyBannerLoader() {
                protected void createAdInstance() {
                    created.add(zone);
                }
            };
            loader.setRequest(new AdRequestBuilder(new ConfigStore(activity)).setActivity(activity))
                    .setAdConfig(new AdSlotConfig(1, Style.fb_banner, zone, 1, null));
            loader.load();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both loads are started back to back, but after 2 s only the first zone has been set up.
        assertEquals(List.of("zone-a"), created);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // By 6 s the second zone has been set up as well, so its setup was held past 2 s but done
        // by 6 s.
        assertEquals(List.of("zone-a", "zone-b"), created);
    }
}
