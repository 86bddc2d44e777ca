/*
 * Exercises the rewarded-video controller against the mediation library on Robolectric. Setup
 * builds an activity, registers the mediation's content provider and starts initialization, then
 * idles the main looper. Each controller gets a slot config, a request builder on the activity and
 * a listener that records its unit id when loading finishes. Events from every callback go into
 * one shared list, which the assertions read.
 */
package unnamed;

import static com.unity3d.mediation.MediationTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.im.fox.ad.style.Style;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.UnityMediationContentProvider;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Unity mediation rewarded slot: its loads through the mediation and the impressions it hears. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdControllerTest {
    private Activity activity;
    /**
     * Synchronized because load results may be recorded from threads other than the test thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The provider is set up by hand, since Robolectric does not start manifest providers, and
        // before initialize runs.
        Robolectric.setupContentProvider(UnityMediationContentProvider.class);
        UnityMediation.initialize("game", new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
            }
        });
        // Lets initialization work posted to the main thread run before any test loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A controller set up as AdListener.start sets up each slot's loader. */
    private RewardedAdController controller(String unit) {
        RewardedAdController controller = new RewardedAdController();
        controller.setAdConfig(new AdSlotConfig(1, Style.unitymediation_rewards_video, unit, 1, null))
                .setRequest(new AdRequestBuilder(new ConfigStore(activity)).setActivity(activity))
                .setAdListener(presenter -> events.add("finished " + presenter.adUnitId));
        // The unit id is also set directly on the controller, not only through the slot config.
        controller.adUnitId = unit;
        return controller;
    }

    @Test
    public void twoControllersLoadingAtOnceEachHearTheirOwnResult() throws Exception {
        controller("unitA").doLoad();
        controller("unitB").doLoad();
        // Both loads run at once, and the test waits until each has reported.
        idleUntil(() -> events.size() >= 2);
        // The two results can arrive in either order, so they are sorted before comparing.
        List<String> sorted = new ArrayList<>(events);
        Collections.sort(sorted);
        assertEquals(List.of("finished unitA", "finished unitB"), sorted);
    }

    @Test
    public void anImpressionWithoutDataIsStillShown() {
        RewardedAdController controller = controller("unitC");
        // A current ad instance is given so that an impression has an ad to report as shown.
        controller.adInstance = new Ad(controller);
        controller.setEventListener(new AdEventListener() {
            public void onLoadComplete(Ad ad) { }
            public void onAdError(Ad ad, AdError e) { }
            public void onAdClicked(Ad ad) { }
            public void onAdClosed(Ad ad) { }
            public void onAdFail(AdError e) { }
            public void onAdShowed(Ad ad) { events.add("show"); }
            public void onRewarded(Ad ad, RewardItem r) { }
        });
        controller.register();
        // An impression for this unit with null data must still reach onAdShowed between register
        // and unsubscribe.
        ImpressionEventPublisher.publish("unitC", null);
        controller.unsubscribe();
        assertEquals(List.of("show"), events);
    }
}
