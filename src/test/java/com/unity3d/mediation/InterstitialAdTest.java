/*
 * Runs an InterstitialAd end to end. The test first initializes UnityMediation, then builds the ad
 * with a BiddingService that always returns one canned report holding a single vungle line item.
 * It then loads and shows the ad. Every listener appends to one shared events list, and idleUntil
 * pumps the main looper until the expected entry appears. The final asserts check the exact
 * callback order, that the ad state returns to UNLOADED after closing, and that loaded and show
 * diagnostics were captured.
 */
package com.unity3d.mediation;

import static com.unity3d.mediation.MediationTestSupport.entry;
import static com.unity3d.mediation.MediationTestSupport.idleUntil;
import static com.unity3d.mediation.MediationTestSupport.report;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import ads.mediation.sdk.device.DeviceInfo;
import ads.mediation.telemetry.proto.AdEventProto.AdEventType;
import app.permission.proto.AdNetworkTypes;
import mediation.sdk.internal.EventReporter;
import mediation.sdk.internal.NetworkRequestFactory;
import mediation.sdk.internal.SessionProvider;
import mediation.sdk.internal.MediationServices;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void loadsThroughTheWaterfallThenShowsAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MediationServices.instance is static and outlives a single test in the same JVM, so it
        // is only created when no earlier test has set it.
        if (MediationServices.instance == null) {
            MediationServices.instance = new MediationServices(activity);
        }
        final List<String> events = new ArrayList<>();
        UnityMediation.initialize("game", new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                events.add("initialized");
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
            }
        });
        // Initialization must finish before the ad is built and loaded.
        idleUntil(() -> events.contains("initialized"));
        MediationTestSupport.CapturingSender sender = new MediationTestSupport.CapturingSender();
        // The entry's label pairs become the adapter's appId and placementId parameters, and the
        // adapter class name rides along as the entry's tag. The trailing no-op lambda fills one
        // constructor dependency.
        InterstitialAd ad = new InterstitialAd(activity, "interstitialUnit",
                RewardedAdTest.answering(report(AdNetworkTypes.AdFormat.INTERSTITIAL, "video",
                        entry("vungle", "com.unity3d.mediation.vungleadapter.InterstitialAdapter",
                                "appId", "vungleApp", "placementId", "INTERSTITIAL-1"))),
                Executors.newCachedThreadPool(), MediationTestSupport.reporter(sender, activity), new EventReporter(),
                new NetworkRequestFactory(), new SessionProvider(), a -> { }, new DeviceInfo(activity));

        ad.load(new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                events.add("loaded");
            }

            @Override
            public void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError error, String message) {
                events.add("failed " + error);
            }
        });
        // "initialized" is already in the list, so a size above one means either the load or the
        // failure callback has arrived; the state assert then tells which.
        idleUntil(() -> events.size() > 1);
        assertEquals(AdState.LOADED, ad.getAdState());

        ad.show(new IInterstitialAdShowListener() {
            @Override
            public void onInterstitialShowed(InterstitialAd interstitialAd) {
                events.add("showed");
            }

            @Override
            public void onInterstitialClicked(InterstitialAd interstitialAd) {
                events.add("clicked");
            }

            @Override
            public void onInterstitialClosed(InterstitialAd interstitialAd) {
                events.add("closed");
            }

            @Override
            public void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError error, String message) {
                events.add("show failed " + error);
            }
        });
        // Waiting for "closed" covers the whole show sequence; a show failure would leave the wait
        // to time out.
        idleUntil(() -> events.contains("closed"));

        // No "clicked" is expected, since nothing clicks the ad during the show.
        assertEquals(List.of("initialized", "loaded", "showed", "closed"), events);
        // A closed ad drops back to UNLOADED, so showing it again needs a new load.
        assertEquals(AdState.UNLOADED, ad.getAdState());
        assertTrue(sender.has(AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED));
        assertTrue(sender.has(AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW));
    }
}
