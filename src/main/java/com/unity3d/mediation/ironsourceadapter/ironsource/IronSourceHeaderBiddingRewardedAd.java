/*
 * Adapts one IronSource demand-only rewarded video, loaded from bid markup, to the mediation
 * rewarded load and show listeners. The constructor registers an inner listener through the static
 * IronSource API. loadAd stores the load listener and requests the video by instance id and
 * markup, and showAd stores the show listener before it shows the video or reports a failure. SDK
 * callbacks, reward included, are forwarded only to listeners already stored, so loadAd must come
 * before load events matter and showAd before show and reward events do.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import unnamed.RewardedVideoListener;

public class IronSourceHeaderBiddingRewardedAd implements IIronSourceRewardedAd {
    private IMediationRewardedLoadListener loadListener;
    private IMediationRewardedShowListener showListener;
    private final String instanceId;
    private final String admKey;

    /**
     * Events reach only a listener that is already set; a null listener silently drops the event,
     * and the string argument is not matched against instanceId.
     */
    private final RewardedVideoListener rewardedVideoListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened(String s) {
            if (showListener != null) {
                // Opening the video reports shown first and then impression.
                showListener.onShown();
                showListener.onImpression();
            }
        }

        @Override
        public void onRewardedVideoAdClosed(String s) {
            if (showListener != null) {
                showListener.onClosed();
            }
        }

        @Override
        public void onRewardedVideoAdRewarded(String s) {
            if (showListener != null) {
                // Each reward callback builds a new IronSourceReward, and nothing from the
                // callback is passed into it.
                showListener.onUserRewarded(new IronSourceReward());
            }
        }

        @Override
        public void onRewardedVideoAdShowFailed(String s, IronSourceError ironSourceError) {
            if (showListener != null) {
                // Show failures from the SDK always map to AD_NETWORK_ERROR, keeping only the
                // IronSource message.
                showListener.onFailed(ShowError.AD_NETWORK_ERROR, IronSourceErrorCode.getErrorMessage(ironSourceError));
            }
        }

        @Override
        public void onRewardedVideoAdClicked(String s) {
            if (showListener != null) {
                showListener.onClicked();
            }
        }

        @Override
        public void onRewardedVideoAdLoadSuccess(String s) {
            if (loadListener != null) {
                loadListener.onLoaded();
            }
        }

        @Override
        public void onRewardedVideoAdLoadFailed(String s, IronSourceError ironSourceError) {
            // Load errors go through IronSourceErrorCode to pick the mediation error code and
            // message.
            if (loadListener != null) {
                loadListener.onFailed(IronSourceErrorCode.parseLoadError(ironSourceError), IronSourceErrorCode.getErrorMessage(ironSourceError));
            }
        }
    };

    /**
     * admKey is nullable and is forwarded as is to loadISDemandOnlyRewardedVideoWithAdm.
     */
    public IronSourceHeaderBiddingRewardedAd(@NonNull String instanceId, @Nullable String admKey) {
        this.instanceId = instanceId;
        this.admKey = admKey;
        IronSource.setISDemandOnlyRewardedVideoListener(rewardedVideoListener);
    }

    @Override
    public void loadAd(@NonNull Activity activity, @NonNull IMediationRewardedLoadListener loadListener) {
        this.loadListener = loadListener;
        IronSource.loadISDemandOnlyRewardedVideoWithAdm(activity, instanceId, admKey);
    }

    @Override
    public void showAd(@NonNull IMediationRewardedShowListener showListener) {
        // Set before the availability check so SDK callbacks from this show are delivered.
        this.showListener = showListener;
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
            IronSource.showISDemandOnlyRewardedVideo(instanceId);
        } else {
            // When no video is available, the failure goes straight to the listener with
            // AD_NOT_LOADED and no show is attempted.
            this.showListener.onFailed(ShowError.AD_NOT_LOADED, "Ad is not available");
        }
    }
}
