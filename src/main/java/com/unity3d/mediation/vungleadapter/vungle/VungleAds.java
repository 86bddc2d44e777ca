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

/**
 * The Vungle SDK behind the Vungle adapters: initialization, and one ad object per placement.
 */
public class VungleAds implements IVungleAds {

    @NonNull
    @Override
    public IVungleInterstitialAd createInterstitial(final String placementId) {
        return new IVungleInterstitialAd() {
            @Override
            public void loadAd(final IMediationInterstitialLoadListener loadListener) {
                Vungle.loadAd(placementId, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String id) {
                        loadListener.onLoaded();
                    }

                    @Override
                    public void onError(String id, VungleException exception) {
                        loadListener.onFailed(AdapterLoadError.NO_FILL, loadErrorMessage(exception));
                    }
                });
            }

            @Override
            public void showAd(final IMediationInterstitialShowListener showListener) {
                if (!Vungle.canPlayAd(placementId)) {
                    showListener.onFailed(ShowError.AD_NOT_LOADED, "Vungle ad is not loaded");
                    return;
                }
                Vungle.playAd(placementId, new AdConfig(), new ShowCallback() {
                    @Override
                    public void onAdStart(String id) {
                        showListener.onShown();
                    }

                    @Override
                    public void onAdViewed(String id) {
                        showListener.onImpression();
                    }

                    @Override
                    public void onAdClick(String id) {
                        showListener.onClicked();
                    }

                    @Override
                    public void onAdEnd(String id) {
                        showListener.onClosed();
                    }

                    @Override
                    public void onError(String id, VungleException exception) {
                        showListener.onFailed(ShowError.AD_NETWORK_ERROR, showErrorMessage(exception));
                    }
                });
            }
        };
    }

    @NonNull
    @Override
    public IVungleRewardedAd createRewarded(final String placementId) {
        return new IVungleRewardedAd() {
            @Override
            public void loadAd(final IMediationRewardedLoadListener loadListener) {
                Vungle.loadAd(placementId, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String id) {
                        loadListener.onLoaded();
                    }

                    @Override
                    public void onError(String id, VungleException exception) {
                        loadListener.onFailed(AdapterLoadError.NO_FILL, loadErrorMessage(exception));
                    }
                });
            }

            @Override
            public void showAd(final IMediationRewardedShowListener showListener) {
                if (!Vungle.canPlayAd(placementId)) {
                    showListener.onFailed(ShowError.AD_NOT_LOADED, "Vungle ad is not loaded");
                    return;
                }
                Vungle.playAd(placementId, new AdConfig(), new ShowCallback() {
                    @Override
                    public void onAdStart(String id) {
                        showListener.onShown();
                    }

                    @Override
                    public void onAdViewed(String id) {
                        showListener.onImpression();
                    }

                    @Override
                    public void onAdClick(String id) {
                        showListener.onClicked();
                    }

                    @Override
                    public void onAdRewarded(String id) {
                        showListener.onUserRewarded(new IMediationReward() {
                            @Override
                            public String getAmount() {
                                return "";
                            }

                            @Override
                            public String getType() {
                                return "";
                            }
                        });
                    }

                    @Override
                    public void onAdEnd(String id) {
                        showListener.onClosed();
                    }

                    @Override
                    public void onError(String id, VungleException exception) {
                        showListener.onFailed(ShowError.AD_NETWORK_ERROR, showErrorMessage(exception));
                    }
                });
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
        if (appId.isEmpty()) {
            listener.onFailed(AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                    "Vungle cannot be initialized without an appId");
            return;
        }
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

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }

    private static String loadErrorMessage(VungleException exception) {
        return "Vungle failed to load: " + exception.getExceptionCode() + " " + exception.getLocalizedMessage();
    }

    private static String showErrorMessage(VungleException exception) {
        return "Vungle failed to show: " + exception.getExceptionCode() + " " + exception.getLocalizedMessage();
    }

    /**
     * The play callbacks a show does not use are left empty; the ad closes on the one-argument end.
     */
    private abstract static class ShowCallback implements PlayAdCallback {
        @Override
        public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        }

        @Override
        public void onAdClick(String id) {
        }

        @Override
        public void onAdRewarded(String id) {
        }

        @Override
        public void onAdLeftApplication(String id) {
        }

        @Override
        public void onAdViewed(String id) {
        }
    }
}
