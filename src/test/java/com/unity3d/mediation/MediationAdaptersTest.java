/*
 * Drives each network's adapters directly, without the ad unit waterfall. Each test creates an
 * IMediation ad from an adapter and a MediationAdapterConfiguration, or constructs a
 * header-bidding ad. It then loads the ad, shows it on the activity, and compares the exact
 * sequence of callback names recorded in calls. Every listener appends to that one list, which
 * tests clear between phases. A CopyOnWriteArrayList lets the list be appended from other threads
 * while idleUntil keeps reading it. The tests also cover failure paths: an AdColony zone outside
 * the configured zones, a show without a loaded ad, and a forced no-fill load.
 */
package com.unity3d.mediation;

import static com.unity3d.mediation.MediationTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceHeaderBiddingInterstitialAd;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceHeaderBiddingRewardedAd;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Each network's adapters load and show against that network's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdaptersTest {
    /**
     * A fresh activity is built before each test, so no test shows on another test's activity.
     */
    private Activity activity;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads arguments as key/value pairs; a trailing key without a value is ignored, so
     * ("a","1","b") gives {a=1}. The second map is always empty here.
     */
    private static MediationAdapterConfiguration configuration(String... parameters) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            map.put(parameters[i], parameters[i + 1]);
        }
        return new MediationAdapterConfiguration(map, Collections.emptyMap());
    }

    /**
     * Listeners only record names; the error enum is appended to failures so asserts can compare
     * plain strings.
     */
    private final IMediationInterstitialLoadListener interstitialLoad = new IMediationInterstitialLoadListener() {
        @Override
        public void onLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onFailed(AdapterLoadError error, String message) {
            calls.add("load failed " + error);
        }
    };

    private final IMediationInterstitialShowListener interstitialShow = new IMediationInterstitialShowListener() {
        @Override
        public void onShown() {
            calls.add("shown");
        }

        @Override
        public void onImpression() {
            calls.add("impression");
        }

        @Override
        public void onClicked() {
            calls.add("clicked");
        }

        @Override
        public void onClosed() {
            calls.add("closed");
        }

        @Override
        public void onFailed(ShowError error, String message) {
            calls.add("show failed " + error);
        }
    };

    private final IMediationRewardedLoadListener rewardedLoad = new IMediationRewardedLoadListener() {
        @Override
        public void onLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onFailed(AdapterLoadError error, String message) {
            calls.add("load failed " + error);
        }
    };

    private final IMediationRewardedShowListener rewardedShow = new IMediationRewardedShowListener() {
        @Override
        public void onShown() {
            calls.add("shown");
        }

        @Override
        public void onImpression() {
            calls.add("impression");
        }

        @Override
        public void onClicked() {
            calls.add("clicked");
        }

        @Override
        public void onClosed() {
            calls.add("closed");
        }

        @Override
        public void onUserRewarded(IMediationReward reward) {
            calls.add("rewarded");
        }

        @Override
        public void onFailed(ShowError error, String message) {
            calls.add("show failed " + error);
        }
    };

    /**
     * Show is issued only after the load callback arrives. A failed load records "load failed
     * ...", which never equals "loaded", so the first wait runs to its 10-second deadline and then
     * fails the test.
     */
    private void loadAndShow(IMediationInterstitialAd ad) throws Exception {
        ad.load(interstitialLoad);
        idleUntil(() -> calls.contains("loaded"));
        ad.show(activity, interstitialShow);
        idleUntil(() -> calls.contains("closed"));
    }

    private void loadAndShow(IMediationRewardedAd ad) throws Exception {
        ad.load(rewardedLoad);
        idleUntil(() -> calls.contains("loaded"));
        ad.show(activity, rewardedShow);
        idleUntil(() -> calls.contains("closed"));
    }

    @Test
    public void adColonyAdaptersLoadAndShowButRefuseAnUnconfiguredZone() throws Exception {
        // The requested zone "z1" is among the configured zone ids, so the load is expected to
        // succeed.
        IMediationInterstitialAd interstitial = new com.unity3d.mediation.adcolonyadapter.InterstitialAdapter()
                .createInterstitialAd(activity, configuration("appId", "app", "zoneId", "z1", "configuredZoneIds", "z1"));
        loadAndShow(interstitial);
        // For AdColony the ad source instance reported is the zone id.
        assertEquals("z1", interstitial.getAdSourceInstance());
        assertEquals(List.of("loaded", "shown", "impression", "closed"), calls);

        calls.clear();
        // The zone "elsewhere" is not in configuredZoneIds "z1", so loading must fail with
        // ADAPTER_PARAM_FAILURE before any show.
        new com.unity3d.mediation.adcolonyadapter.RewardedAdapter()
                .createRewardedAd(activity, configuration("appId", "app", "zoneId", "elsewhere", "configuredZoneIds", "z1"))
                .load(rewardedLoad);
        // Waiting for any entry covers both outcomes, and the assert then checks which one
        // arrived.
        idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("load failed ADAPTER_PARAM_FAILURE"), calls);

        // a later ad whose configured zones add one reconfigures the SDK and loads from the new zone
        calls.clear();
        // configuredZoneIds is a comma-separated list, here "z1,z2".
        new com.unity3d.mediation.adcolonyadapter.RewardedAdapter()
                .createRewardedAd(activity, configuration("appId", "app", "zoneId", "z2", "configuredZoneIds", "z1,z2"))
                .load(rewardedLoad);
        idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("loaded"), calls);
    }

    @Test
    public void vungleRewardedAdapterInitializesLoadsShowsAndRewards() throws Exception {
        loadAndShow(new com.unity3d.mediation.vungleadapter.RewardedAdapter()
                .createRewardedAd(activity, configuration("appId", "vungleApp", "placementId", "R1")));
        // Rewarded ads add "rewarded" between the impression and the close.
        assertEquals(List.of("loaded", "shown", "impression", "rewarded", "closed"), calls);
    }

    @Test
    public void ironSourceHeaderBiddingAdsLoadShowAndReportFailures() throws Exception {
        // Header-bidding ads are built from an id and a markup string; loadAd takes the activity,
        // while showAd takes only the listener.
        IronSourceHeaderBiddingInterstitialAd interstitial = new IronSourceHeaderBiddingInterstitialAd("i1", "adm");
        interstitial.loadAd(activity, interstitialLoad);
        idleUntil(() -> calls.contains("loaded"));
        interstitial.showAd(interstitialShow);
        idleUntil(() -> calls.contains("closed"));
        assertEquals(List.of("loaded", "shown", "impression", "closed"), calls);

        calls.clear();
        IronSourceHeaderBiddingRewardedAd rewarded = new IronSourceHeaderBiddingRewardedAd("r1", "adm");
        rewarded.loadAd(activity, rewardedLoad);
        idleUntil(() -> calls.contains("loaded"));
        rewarded.showAd(rewardedShow);
        idleUntil(() -> calls.contains("closed"));
        assertEquals(List.of("loaded", "shown", "impression", "rewarded", "closed"), calls);

        calls.clear();
        // Showing again after the close must fail with AD_NOT_LOADED, since a shown ad is used up.
        // failNextLoad then arms one failure for the following load.
        rewarded.showAd(rewardedShow);
        standin.StandIn.failNextLoad("no fill");
        rewarded.loadAd(activity, rewardedLoad);
        // Two entries are awaited: the show failure comes first, then the forced load failure
        // reported as NO_FILL.
        idleUntil(() -> calls.size() == 2);
        assertEquals(List.of("show failed AD_NOT_LOADED", "load failed NO_FILL"), calls);
    }
}
