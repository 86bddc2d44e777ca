/*
 * Bridges the mediation adapter interfaces to the static Vungle SDK. initialize starts the SDK
 * with the configured app id. createInterstitial and createRewarded return small ad objects bound
 * to one placement id, and their loadAd and showAd turn the mediation listeners into calls on the
 * private load and show helpers. Those helpers register Vungle callbacks and forward each SDK
 * event to a Runnable or failure callback, so both ad kinds share one code path and differ only in
 * whether a reward Runnable is given. No state is kept here between calls.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleAds implements IVungleAds {
    /**
     * One reward object is passed to every rewarded callback, because Vungle's onAdRewarded gives
     * only the placement id; its type and amount are both empty strings.
     */
    private static final IMediationReward REWARD = new IMediationReward() {
        @Override
        public String getAmount() {
            return "";
        }

        @Override
        public String getType() {
            return "";
        }
    };

    @NonNull
    @Override
    public IVungleInterstitialAd createInterstitial(final String placementId) {
        return new IVungleInterstitialAd() {
            @Override
            public void loadAd(IMediationInterstitialLoadListener loadListener) {
                // The method references fit the listener to the helper's Runnable and LoadFailure
                // shapes, and the placement id is captured from the enclosing createInterstitial
                // call.
                load(placementId, loadListener::onLoaded, loadListener::onFailed);
            }

            @Override
            public void showAd(IMediationInterstitialShowListener showListener) {
                // Null fills the reward slot, which show checks before running, so an interstitial
                // never reports a reward.
                show(placementId, showListener::onShown, showListener::onImpression, showListener::onClicked,
                        null, showListener::onClosed, showListener::onFailed);
            }
        };
    }

    @NonNull
    @Override
    public IVungleRewardedAd createRewarded(final String placementId) {
        return new IVungleRewardedAd() {
            @Override
            public void loadAd(IMediationRewardedLoadListener loadListener) {
                load(placementId, loadListener::onLoaded, loadListener::onFailed);
            }

            @Override
            public void showAd(final IMediationRewardedShowListener showListener) {
                // The reward lambda captures showListener and always delivers the shared REWARD
                // constant.
                show(placementId, showListener::onShown, showListener::onImpression, showListener::onClicked,
                        () -> showListener.onUserRewarded(REWARD), showListener::onClosed, showListener::onFailed);
            }
        };
    }

    @Override
    public boolean isSdkInitialized() {
        return Vungle.isInitialized();
    }

    @Override
    public void initialize(Context context, InitializationRequestData initializationData,
                           final IMediationInitializationListener listener) {
        String appId = initializationData.getAppId();
        // getAppId never returns null, so an empty string marks a missing parameter; this fails
        // with a configuration error without calling the SDK.
        if (appId.isEmpty()) {
            listener.onFailed(AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                    "Vungle cannot be initialized without an appId");
            return;
        }
        // Hands the SDK the application context rather than the given context, so it gets an
        // object tied to the whole app's lifetime.
        Vungle.init(appId, context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                listener.onInitialized();
            }

            @Override
            public void onError(VungleException exception) {
                listener.onFailed(AdapterInitializationError.INITIALIZATION_FAILURE,
                        "Vungle failed to initialize: " + exception.getLocalizedMessage());
            }

            // Left empty: auto-cached placements are not reported, and load completion arrives
            // only through loadAd's callback.
            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }

    /**
     * These functional interfaces match the listeners' onFailed signatures, so listener::onFailed
     * can be passed as a method reference.
     */
    private interface LoadFailure {
        void onFailed(AdapterLoadError error, String message);
    }

    private interface ShowFailure {
        void onFailed(ShowError error, String message);
    }

    private static void load(String placementId, final Runnable loaded, final LoadFailure failed) {
        Vungle.loadAd(placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                loaded.run();
            }

            @Override
            public void onError(String id, VungleException exception) {
                // Every load error is reported as NO_FILL; the Vungle code and message go into the
                // text, for example "Vungle failed to load: <code> <message>".
                failed.onFailed(AdapterLoadError.NO_FILL, "Vungle failed to load: " + exception.getExceptionCode()
                        + " " + exception.getLocalizedMessage());
            }
        });
    }

    private static void show(String placementId, final Runnable shown, final Runnable viewed, final Runnable clicked,
                             final Runnable rewarded, final Runnable closed, final ShowFailure failed) {
        // Checks readiness first, so an unloaded placement fails at once with AD_NOT_LOADED and
        // playAd is never called.
        if (!Vungle.canPlayAd(placementId)) {
            failed.onFailed(ShowError.AD_NOT_LOADED, "Vungle ad is not loaded");
            return;
        }
        // Builds a fresh default AdConfig for each play.
        Vungle.playAd(placementId, new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdStart(String id) {
                shown.run();
            }

            // Left empty; the close notification comes from the one-argument onAdEnd overload
            // below instead.
            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            }

            @Override
            public void onAdEnd(String id) {
                closed.run();
            }

            @Override
            public void onAdClick(String id) {
                clicked.run();
            }

            @Override
            public void onAdRewarded(String id) {
                // Null when the ad is an interstitial, see createInterstitial.
                if (rewarded != null) {
                    rewarded.run();
                }
            }

            @Override
            public void onAdLeftApplication(String id) {
            }

            @Override
            public void onAdViewed(String id) {
                // onAdViewed maps to the impression callback, kept apart from onAdStart, which
                // maps to shown.
                viewed.run();
            }

            @Override
            public void onError(String id, VungleException exception) {
                // Playback errors are reported as AD_NETWORK_ERROR, with the exception code and
                // message in the text.
                failed.onFailed(ShowError.AD_NETWORK_ERROR, "Vungle failed to show: " + exception.getExceptionCode()
                        + " " + exception.getLocalizedMessage());
            }
        });
    }
}
