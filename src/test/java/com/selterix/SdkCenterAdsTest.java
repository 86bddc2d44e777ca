/*
 * Robolectric tests that drive SdkCenter's public ad calls the way the game does. Each test
 * registers a fresh placement served by one slot of a chosen style, and loads or shows it through
 * SdkCenter. It then drains the main looper and checks the cache state and the ordered events
 * recorded by a Game callback. setUp builds an activity, starts Bootstrap, gives SdkCenter the
 * activity and an open-ad container, and initialises the ad module, so each test begins with the
 * SDK running.
 */
package com.selterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.im.fox.ad.style.Style;
import com.selterix.interf.ISdkAdCallback;
import com.vungle.warren.Vungle;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSlotConfig;
import unnamed.AdModuleInitializer;
import unnamed.AdInfo;
import unnamed.AdItem;
import unnamed.AdTracker;
import unnamed.Bootstrap;
import unnamed.ConfigKeys;
import unnamed.ConfigLoader;
import unnamed.ConfigRegistry;
import unnamed.LocalAdCache;
import unnamed.ServiceManager;
import unnamed.AdPlacementConfig;

/** The game's ad calls on SdkCenter, each reaching the network stand-in and back to the game's callback. */
@RunWith(RobolectricTestRunner.class)
public class SdkCenterAdsTest {
    /**
     * Static and counting up from 900, so no two placements made in one run share an id in the
     * shared registries.
     */
    private static int nextId = 900;
    /**
     * SdkCenter.sInstance is shared across tests, which is why each test works on its own fresh
     * placement.
     */
    private final SdkCenter sdk = SdkCenter.sInstance;
    private Activity activity;
    private FrameLayout openAdContainer;

    /** The game's callback: it records each event with its position. */
    static class Game implements ISdkAdCallback {
        final List<String> events = new ArrayList<>();
        public void OnAdFail(int p) { events.add("fail"); }
        public void OnAdShow(int p) { events.add("show"); }
        public void OnAdClosed(int p) { events.add("close"); }
        public void OnAdClick(int p) { events.add("click"); }
        public void OnRewarded(int p) { events.add("reward"); }
    }

    private final Game game = new Game();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        openAdContainer = new FrameLayout(activity);
        Bootstrap.start(activity.getApplicationContext());
        sdk.OnActivityCreate(activity, openAdContainer);
        // OnGameInit's ad start (the rest of OnGameInit, the first-run prompt, is not an ad job)
        AdModuleInitializer.getInstance().init(activity);
    }

    /** A placement served by one network slot of the given style. */
    private static int placement(Style style) throws Exception {
        int id = nextId++;
        // Builds the placement config from a JSON object holding just the id, and gives it a new
        // AdTracker as its style registry.
        AdPlacementConfig config = new AdPlacementConfig(new JSONObject().put("", id));
        config.styleRegistry = new AdTracker();
        ConfigRegistry.getInstance().getItems().put(id, config);
        AdInfo info = new AdInfo(id);
        // One slot of the given style, with the unit name built from the id, so the first
        // placement gets unit-900.
        info.addSlot(new AdSlotConfig(id, style, "unit-" + id, 1, null));
        LocalAdCache.getInstance().put(info);
        return id;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted load and show work finishes before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadAdLoadsAnAdThatHadCacheThenReports() throws Exception {
        int id = placement(Style.fb_full);
        // A new placement starts with nothing cached, and one LoadAd plus an idle fills it.
        assertFalse(sdk.HadCache(id));
        sdk.LoadAd(id);
        idle();
        assertTrue(sdk.HadCache(id));
    }

    @Test
    public void showAdShowsTheCachedInterstitialAndReportsShowAndClose() throws Exception {
        int id = placement(Style.mtg_full_video);
        sdk.LoadAd(id);
        idle();
        assertTrue(sdk.ShowAd(id, "scene,shop", game));
        idle();
        // Showing consumes the cached ad: the events are show then close, and the cache is empty
        // afterwards.
        assertEquals(List.of("show", "close"), game.events);
        assertFalse(sdk.HadCache(id));
    }

    @Test
    public void load2ShowAdWithNothingCachedFailsAndLoadsForTheNextCall() throws Exception {
        int id = placement(Style.fb_full);
        // With nothing cached the call returns false and reports fail, but it still starts a load,
        // so the cache is filled for the next call.
        assertFalse(sdk.Load2ShowAd(id, "", game));
        idle();
        assertEquals(List.of("fail"), game.events);
        assertTrue(sdk.HadCache(id));
    }

    @Test
    public void loadRewardAdThenShowRewardAdRewardsTheGame() throws Exception {
        int id = placement(Style.fb_rewards_video);
        sdk.LoadRewardAd(id);
        idle();
        assertTrue(sdk.ShowRewardAd(id, "reward,coins", game));
        idle();
        // A rewarded show reports the reward between show and close.
        assertEquals(List.of("show", "reward", "close"), game.events);
    }

    @Test
    public void load2ShowRewardAdShowsTheAdOnceItHasLoaded() throws Exception {
        int id = placement(Style.fb_rewards_video);
        // Load2ShowRewardAd returns nothing to check here; the show must follow once the load
        // finishes during idle.
        sdk.Load2ShowRewardAd(id, "", game);
        idle();
        assertEquals(List.of("show", "reward", "close"), game.events);
    }

    @Test
    public void showOpenAdDrawsTheAdIntoTheOpenAdContainer() throws Exception {
        int id = placement(Style.fb_banner);
        sdk.LoadAd(id);
        idle();
        assertTrue(sdk.ShowOpenAd(id, "", game));
        // A banner-style open ad is added as a single AdView child of the container from setUp.
        // Only show is reported, since nothing closes it.
        assertEquals(1, openAdContainer.getChildCount());
        assertTrue(openAdContainer.getChildAt(0) instanceof AdView);
        assertEquals(List.of("show"), game.events);
    }

    @Test
    public void addAdListenerGetsTheEventsOfAShowMadeWithAnotherCallback() throws Exception {
        int id = placement(Style.fb_full);
        Game added = new Game();
        // A listener added before the show must receive the same events as the callback passed to
        // ShowAd.
        sdk.AddAdListener(id, added);
        sdk.LoadAd(id);
        idle();
        sdk.ShowAd(id, "", game);
        idle();
        assertEquals(List.of("show", "close"), added.events);
        assertEquals(List.of("show", "close"), game.events);
    }

    @Test
    public void adPageShowAndClickReachTheEventQueueWithTheirFields() throws Exception {
        int id = placement(Style.fb_full);
        // The comma-separated pairs become fields: "page,shop#button,buy" must yield a page field
        // of shop and a button field of buy.
        sdk.AdPageShow(id, "page,shop");
        sdk.AdPageClick(id, "page,shop#button,buy");
        idle();
        ServiceManager manager = ServiceManager.peekInstance();
        // Page events are queued on the event handler's own looper, which is drained separately
        // from the main one.
        shadowOf(manager.getEventHandler().getLooper()).idle();
        List<JSONObject> pages = new ArrayList<>();
        // Reads up to 1000 stored items from the DEFAULT queue and keeps only those with a page
        // field; the two calls must add one each, in call order.
        for (AdItem item : manager.getStorage().getAds(ConfigKeys.DEFAULT, 1000)) {
            if (item.getJsonData().has("page")) {
                pages.add(item.getJsonData());
            }
        }
        assertEquals(2, pages.size());
        assertEquals("shop", pages.get(0).getString("page"));
        assertEquals("buy", pages.get(1).getString("button"));
    }

    @Test
    public void vungleBannerStartsVungleWithTheConfiguredAppIdThenLoadsAndShows() throws Exception {
        // another test class may have started the stand-in already
        Field started = Vungle.class.getDeclaredField("initialized");
        started.setAccessible(true);
        started.setBoolean(null, false);
        JSONObject config = ConfigLoader.loadConfig(activity);
        // Adds the app id entry to the loaded config for this test only; the finally block removes
        // it so other tests see the config unchanged.
        config.put("", new JSONObject().put("", "vungle-app"));
        try {
            int id = placement(Style.vungle_banner);
            sdk.LoadAd(id);
            idle();
            assertTrue(sdk.HadCache(id));
            // The load and show must succeed with the SDK started from that configured app id.
            assertTrue(sdk.ShowOpenAd(id, "", game));
            idle();
            assertEquals(List.of("show"), game.events);
        } finally {
            config.remove("");
        }
    }
}
