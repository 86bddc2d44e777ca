/*
 * Exercises RewardedAd through its waterfall, using canned configurations. setUp registers the
 * content provider and initializes UnityMediation before each test. answering() wraps a fixed
 * report in a BiddingService, and rewardedAd() builds the ad with it, a fresh executor and a
 * capturing diagnostics reporter. The load and show listeners append readable strings, including
 * failure messages and reward amounts, to one events list. The tests cover a successful load,
 * show, reward and close; a show before any load; a waterfall where every line item fails; and a
 * report of the wrong format or with no header.
 */
package com.unity3d.mediation;

import static com.unity3d.mediation.MediationTestSupport.entry;
import static com.unity3d.mediation.MediationTestSupport.idleUntil;
import static com.unity3d.mediation.MediationTestSupport.report;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import ads.mediation.sdk.device.DeviceInfo;
import ads.mediation.telemetry.proto.AdEventProto.AdEventType;
import app.permission.proto.AdNetworkTypes;
import app.permission.proto.EnvelopeProto;
import mediation.sdk.internal.EventReporter;
import mediation.sdk.internal.NetworkRequestFactory;
import mediation.sdk.internal.SessionProvider;
import unnamed.BiddingNetwork;
import unnamed.BiddingService;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    /**
     * Adapter class name put in the entry tag, shared with InterstitialAdTest's sibling tests
     * through this constant.
     */
    static final String ADCOLONY_REWARDED = "com.unity3d.mediation.adcolonyadapter.RewardedAdapter";

    private Activity activity;
    private MediationTestSupport.CapturingSender sender;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sender = new MediationTestSupport.CapturingSender();
        // as Android does at process start for the manifest's provider: the services initialize needs
        Robolectric.setupContentProvider(UnityMediationContentProvider.class);
        // A one-element array lets the anonymous listener set the flag, since captured locals must
        // be effectively final.
        final boolean[] initialized = {false};
        UnityMediation.initialize("game", new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                initialized[0] = true;
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
            }
        });
        idleUntil(() -> initialized[0]);
    }

    /**
     * Ignores every argument and returns the same report for any ad unit. Initialization always
     * gets the default config; InterstitialAdTest reuses this helper too.
     */
    static BiddingService answering(final EnvelopeProto.Report report) {
        return new BiddingService() {
            @Override
            public EnvelopeProto.Report fetchAdUnitConfig(String sessionId, String adUnitId, String packageName,
                                                        ArrayList<BiddingNetwork> networks,
                                                        Map<DataPrivacyLaw, ConsentStatus> consent) {
                return report;
            }

            @Override
            public EnvelopeProto.AdConfig fetchInitializationConfig(String gameId) {
                return EnvelopeProto.InitializationConfig.DEFAULT_INSTANCE;
            }
        };
    }

    /**
     * Each ad gets its own cached thread pool; the no-op lambda fills one constructor dependency.
     */
    private RewardedAd rewardedAd(EnvelopeProto.Report config) {
        return new RewardedAd(activity, "rewardedUnit", answering(config), Executors.newCachedThreadPool(),
                MediationTestSupport.reporter(sender, activity), new EventReporter(), new NetworkRequestFactory(),
                new SessionProvider(), a -> { }, new DeviceInfo(activity));
    }

    private final IRewardedAdLoadListener loadListener = new IRewardedAdLoadListener() {
        @Override
        public void onRewardedLoaded(RewardedAd rewardedAd) {
            events.add("loaded");
        }

        @Override
        public void onRewardedFailedLoad(RewardedAd rewardedAd, LoadError error, String message) {
            // The message is kept in the string so tests can assert the exact failure text.
            events.add("failed " + error + ": " + message);
        }
    };

    private final IRewardedAdShowListener showListener = new IRewardedAdShowListener() {
        @Override
        public void onRewardedShowed(RewardedAd rewardedAd) {
            events.add("showed");
        }

        @Override
        public void onRewardedClicked(RewardedAd rewardedAd) {
            events.add("clicked");
        }

        @Override
        public void onRewardedClosed(RewardedAd rewardedAd) {
            events.add("closed");
        }

        @Override
        public void onRewardedFailedShow(RewardedAd rewardedAd, ShowError error, String message) {
            events.add("show failed " + error);
        }

        @Override
        public void onUserRewarded(RewardedAd rewardedAd, IReward reward) {
            // The reward amount is appended, so the AdColony path is expected to record "rewarded
            // 1".
            events.add("rewarded " + reward.getAmount());
        }
    };

    @Test
    public void loadsThroughTheWaterfallThenShowsRewardsAndCloses() throws Exception {
        RewardedAd ad = rewardedAd(report(AdNetworkTypes.AdFormat.REWARDED, "rewardedVideo",
                entry("adcolony", ADCOLONY_REWARDED, "appId", "app", "zoneId", "z1", "configuredZoneIds", "z1")));

        ad.load(loadListener);
        idleUntil(() -> events.contains("loaded"));
        assertEquals(AdState.LOADED, ad.getAdState());
        // adapterName holds the network of the line item that filled, which is the entry's
        // "adcolony" name.
        assertEquals("adcolony", ad.adapterName.get());

        ad.show(showListener);
        idleUntil(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "showed", "rewarded 1", "closed"), events);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        assertTrue(sender.has(AdEventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED));
        assertTrue(sender.has(AdEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW));
        // The reward amount is also sent as the string extra "1" on the latest user-rewarded
        // event.
        assertEquals("1", sender.last(AdEventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED).getExtrasMap().get("REWARD_AMOUNT"));
    }

    @Test
    public void showBeforeLoadIsIgnored() {
        // A report with no entries; show is called without any load, so no callback, state change
        // or SHOW event may follow. No idleUntil is needed because nothing is expected to happen.
        RewardedAd ad = rewardedAd(report(AdNetworkTypes.AdFormat.REWARDED, "rewardedVideo"));

        ad.show(showListener);

        assertEquals(AdState.UNLOADED, ad.getAdState());
        assertTrue(events.isEmpty());
        assertNull(sender.last(AdEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW));
    }

    @Test
    public void loadFailsWithNoFillWhenEveryLineItemFails() throws Exception {
        // Arms one failure for the next load, which the adcolony line item hits. Together with the
        // first entry also failing, the waterfall runs out of line items.
        standin.StandIn.failNextLoad("no fill");
        RewardedAd ad = rewardedAd(report(AdNetworkTypes.AdFormat.REWARDED, "rewardedVideo",
                entry("missing", "com.unity3d.mediation.missingadapter.RewardedAdapter"),
                entry("adcolony", ADCOLONY_REWARDED, "appId", "app", "zoneId", "z1", "configuredZoneIds", "z1")));

        ad.load(loadListener);
        idleUntil(() -> !events.isEmpty());

        // A single callback is expected: failures of individual line items are not passed to the
        // listener, only the final NO_FILL.
        assertEquals(List.of("failed NO_FILL: No line item filled!"), events);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        assertTrue(sender.has(AdEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED));
        // The depth counts both entries, failed ones included, so it is 2.
        assertEquals(2, sender.last(AdEventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH).getIntExtrasMap()
                .get("WATERFALL_TOTAL_LENGTH").intValue());
    }

    @Test
    public void configurationOfAnotherFormatOrWithoutHeaderFailsAsNetworkError() throws Exception {
        // A report whose header says INTERSTITIAL is rejected by the rewarded unit as the wrong
        // format.
        RewardedAd interstitialUnit = rewardedAd(report(AdNetworkTypes.AdFormat.INTERSTITIAL, "video"));
        interstitialUnit.load(loadListener);
        // Waiting for each failure in turn fixes the order of the two entries in events.
        idleUntil(() -> events.size() == 1);

        // The default report has no header, which the unit reports as the ad unit not being found.
        RewardedAd unknownUnit = rewardedAd(EnvelopeProto.Report.defaultInstance);
        unknownUnit.load(loadListener);
        idleUntil(() -> events.size() == 2);

        assertEquals(List.of("failed NETWORK_ERROR: Requested Ad Unit has incorrect format.",
                "failed NETWORK_ERROR: Requested Ad Unit was not found."), events);
        assertEquals(AdState.UNLOADED, interstitialUnit.getAdState());
        assertEquals(AdState.UNLOADED, unknownUnit.getAdState());
    }
}
