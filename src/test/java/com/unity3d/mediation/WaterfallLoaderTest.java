/*
 * Checks that WaterfallLoader tries the line items of a rewarded waterfall one at a time, in
 * order, on a single-thread executor. It gives each item up to the 300 ms passed to the loader. An
 * adapter that cannot be created fails its item. An ad that never answers fails only once that
 * wait runs out. The first ad that loads ends the walk, so any later item is never tried.
 * TestAdapter builds the ads, and the callback writes each event into a thread-safe list that the
 * test polls until the loaded-depth telemetry event has also been sent.
 */
package com.unity3d.mediation;

import static com.unity3d.mediation.MediationTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import ads.mediation.telemetry.proto.AdEventProto.AdEventType;
import app.permission.proto.AdNetworkTypes;
import mediation.sdk.internal.ItemGroupBuilder;
import unnamed.AdLoadCallback;
import unnamed.AuctionRequest;
import unnamed.NetworkAdapter;
import unnamed.WaterfallLoader;

@RunWith(RobolectricTestRunner.class)
public class WaterfallLoaderTest {

    /** A line item whose ad answers loaded, or never answers. */
    static final class TestAdapter implements IMediationRewardedAdapter {
        /**
         * True makes load call onLoaded at once; false leaves the listener without any call, not
         * even a failure, so only the loader's own wait can move past that item.
         */
        final boolean answers;

        TestAdapter(boolean answers) {
            this.answers = answers;
        }

        @Override
        public IMediationRewardedAd createRewardedAd(Context context, MediationAdapterConfiguration configuration) {
            return new IMediationRewardedAd() {
                @Override
                public void load(IMediationRewardedLoadListener loadListener) {
                    // The silent branch gives no failure callback either, so the loader has to end
                    // that item through its 300 ms wait.
                    if (answers) {
                        loadListener.onLoaded();
                    }
                }

                @Override
                public void show(Context context, IMediationRewardedShowListener showListener) {
                }

                @Override
                public String getAdSourceInstance() {
                    // Reads the "instance" parameter of the line item the ad was created for; for
                    // the third entry that is "i3", which the expected "loaded answering i3"
                    // checks.
                    return configuration.getAdapterParameter("instance");
                }
            };
        }
    }

    @Test
    public void triesLineItemsInOrderSkippingMissingAdaptersAndTimedOutOnes() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediationTestSupport.CapturingSender sender = new MediationTestSupport.CapturingSender();
        // The four entries are tried in the order listed. The fourth entry never shows up in the
        // expected calls, which proves the walk stops at the first fill.
        WaterfallLoader loader = new WaterfallLoader(
                new ItemGroupBuilder(MediationTestSupport.report(AdNetworkTypes.AdFormat.REWARDED, "rewardedVideo",
                        MediationTestSupport.entry("missing", "missing"),
                        MediationTestSupport.entry("silent", "silent"),
                        MediationTestSupport.entry("answering", "answering", "instance", "i3"),
                        MediationTestSupport.entry("unreached", "answering"))).build(),
                name -> {
                    // Adapter lookup fails for this name with ClassNotFoundException, yet the
                    // expected calls still show "trying missing" then "failed missing" before the
                    // loader goes on to the next item.
                    if (name.equals("missing")) {
                        throw new ClassNotFoundException(name);
                    }
                    // Every other name gets a real NetworkAdapter around a TestAdapter that
                    // answers only for "answering".
                    return new NetworkAdapter(activity, new TestAdapter(name.equals("answering")));
                },
                Executors.newSingleThreadExecutor(), 300L, MediationTestSupport.reporter(sender, activity),
                "rewardedUnit", "session", "waterfallKey");
        // A copy-on-write list, because the callbacks can run on the executor's thread while the
        // test thread reads the list in idleUntil and in the assertion.
        final List<String> calls = new CopyOnWriteArrayList<>();

        // Taken before start, so the elapsed time covers the whole walk, including the silent
        // item's wait.
        long start = System.currentTimeMillis();
        loader.start(new AdLoadCallback<IMediationRewardedAd>() {
            @Override
            public void onAdLoaded(IMediationRewardedAd ad, String network, String adUnit, AuctionRequest request,
                                   AdNetworkTypes.UsageType usageType) {
                calls.add("loaded " + network + " " + ad.getAdSourceInstance());
            }

            @Override
            public void onLineItemLoading(String network, String adUnit, AdNetworkTypes.UsageType usageType) {
                calls.add("trying " + network);
            }

            @Override
            public void onLineItemFailed(String network, String adUnit, AdNetworkTypes.UsageType usageType) {
                calls.add("failed " + network);
            }

            @Override
            public void onLoadFailed(LoadError error, String message) {
                calls.add("no fill");
            }
        });
        // Waits for both conditions, since the depth event can be sent apart from onAdLoaded;
        // polling on the six calls alone could read the telemetry before it arrives.
        idleUntil(() -> calls.size() == 6 && sender.has(AdEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH));

        assertEquals(List.of("trying missing", "failed missing", "trying silent", "failed silent",
                "trying answering", "loaded answering i3"), calls);
        // At least 300 ms must pass, because the silent item fails only when its wait runs out.
        assertEquals(true, System.currentTimeMillis() - start >= 300);
        // A depth of 3 means the ad that filled was the third line item counted from one, after
        // "missing" and "silent".
        assertEquals(3, sender.last(AdEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH).getIntExtrasMap()
                .get("WATERFALL_LOADED_DEPTH").intValue());
    }
}
