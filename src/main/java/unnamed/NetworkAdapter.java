/*
 * Loads a full-screen ad through a mediation adapter object and reports the outcome to an
 * AdLoadWaiter. load builds the adapter configuration from the caller's extras plus the activity's
 * consent map. It takes the rewarded path when the adapter implements IMediationRewardedAdapter
 * and otherwise casts the adapter to IMediationInterstitialAdapter. On success the ad is stored on
 * the waiter and its latch is released; on failure the error and message go to
 * waiter.onLoadFailed.
 */
package unnamed;

import android.app.Activity;

import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;

import java.util.Map;

public class NetworkAdapter {
    private final Activity activity;
    /**
     * Held as Object because it can be either adapter kind; an adapter of any other type makes
     * load throw ClassCastException.
     */
    private final Object adapter;

    public NetworkAdapter(Activity activity, Object adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void load(final AdLoadWaiter<Object> waiter, Map<String, String> extras) {
        MediationAdapterConfiguration configuration =
                new MediationAdapterConfiguration(extras, DataPrivacy.getConsentMap(activity));
        if (adapter instanceof IMediationRewardedAdapter) {
            final IMediationRewardedAd ad = ((IMediationRewardedAdapter) adapter).createRewardedAd(activity, configuration);
            ad.load(new IMediationRewardedLoadListener() {
                @Override
                public void onLoaded() {
                    loaded(waiter, ad);
                }

                @Override
                public void onFailed(AdapterLoadError error, String message) {
                    waiter.onLoadFailed(error, message);
                }
            });
        } else {
            // Any adapter that is not rewarded is treated as interstitial.
            final IMediationInterstitialAd ad =
                    ((IMediationInterstitialAdapter) adapter).createInterstitialAd(activity, configuration);
            ad.load(new IMediationInterstitialLoadListener() {
                @Override
                public void onLoaded() {
                    loaded(waiter, ad);
                }

                @Override
                public void onFailed(AdapterLoadError error, String message) {
                    waiter.onLoadFailed(error, message);
                }
            });
        }
    }

    /**
     * result and finished are written before countDown, so a thread waiting on loadLatch sees both
     * once its await returns.
     */
    private static void loaded(AdLoadWaiter<Object> waiter, Object ad) {
        waiter.result = ad;
        waiter.finished = true;
        waiter.loadLatch.countDown();
    }
}
