/*
 * Loads a Unity Mediation rewarded ad for the base adapter. doLoad moves to the main thread, and
 * loadAd finds an Activity, asking RequestActivity for one when there is none. The shared load
 * listener wraps a loaded ad in a MediationRewardedAdHolder and passes it to handleAdLoaded; a
 * failed load goes to handleLoadFailure. The reward is granted only when the ad closes, and a
 * reward callback that comes after the close is caught by a delayed re-check.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.im.fox.ad.style.Style;
import com.im.widget.ui.RequestActivity;
import com.melbelio.im.ad.AdStringHelper;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

public class RewardedAdController extends UnityMediationAdapter {

    /**
     * One listener serves every load; each loadRewardedAd call overwrites its owner, show listener
     * and placement.
     */
    private final RewardedLoadListener loadListener = new RewardedLoadListener();
    /**
     * Set by onUserRewarded and read when the ad closes.
     */
    private boolean rewardGranted;
    /**
     * Once true, later onRewardedLoaded calls return without handing another ad to the base class.
     */
    private boolean loaded;

    public RewardedAdController() {
        rewardGranted = false;
        loaded = false;
    }

    private void loadAd() {
        final RequestActivity.RequestCallback requestCallback = new RequestActivity.RequestCallback() {

            @Override
            public void onCreated(Activity activity) {
                loadRewardedAd(activity);
            }

            @Override
            public void onResumed() {
                // An onResumed callback from RequestActivity abandons the load and reports it as a
                // failure.
                final String errorMessage = AdStringHelper.decode("");
                handleLoadFailure(errorMessage);
            }
        };
        final Activity activity = getActivity();
        // With no current Activity, RequestActivity is started from the app context, and its
        // onCreated callback continues the load.
        if (activity == null) {
            RequestActivity.request(AdAppConfig.getContext(), requestCallback);
        } else {
            requestCallback.onCreated(activity);
        }
    }

    @Override
    void doLoad() {
        // The RewardedAd is created and loaded on the main looper; doLoad returns at once.
        new Handler(Looper.getMainLooper()).post(() -> loadAd());
    }

    private void loadRewardedAd(Activity activity) {
        //0. Create a RewardedAd object

        RewardedAd ad = new RewardedAd(activity, adUnitId);
        //1. Subscribe to Show Events
        IRewardedAdShowListener showListener = new IRewardedAdShowListener() {
            @Override
            public void onRewardedShowed(RewardedAd rewardedAd) {
                DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
            }

            @Override
            public void onRewardedClicked(RewardedAd rewardedAd) {
                DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                // Also lets the base adapter handle the click, beyond logging it.
                RewardedAdController.this.handleClicked();
            }

            @Override
            public void onUserRewarded(RewardedAd rewardedAd, IReward iReward) {
                DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                rewardGranted = true;
            }

            @Override
            public void onRewardedFailedShow(RewardedAd rewardedAd, ShowError showError, String message) {
                DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode("") + showError.getValue() + AdStringHelper.decode("") + message);
                // The error is reported first and then the close, so callers run their close
                // handling even when the ad never showed.
                RewardedAdController.this.notifyError(message);
                RewardedAdController.this.notifyClosed();
            }

            @Override
            public void onRewardedClosed(RewardedAd rewardedAd) {
                DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
                // If the reward was already granted, it is handled at once and the ad is finished
                // before the close is reported.
                if (rewardGranted) {
                    handleRewarded(new RewardItem());
                    finishAd();
                    RewardedAdController.this.notifyClosed();
                } else { // re-check the reward flag after a short delay
                    // Example: if onUserRewarded arrives within 500 of the close, the re-check
                    // grants the reward; if not, the ad is finished and closed without a reward.
                    MainThread.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rewardGranted)
                                handleRewarded(new RewardItem());
                            finishAd();
                            RewardedAdController.this.notifyClosed();
                        }
                    }, 500);
                }
            }
        };

        //2. Prepare to Load an Ad
        loadListener.setOwner(this);
        // Set before ad.load so that the load callbacks see this controller's show listener and
        // unit id.
        loadListener.setShowListener(showListener);
        loadListener.setPlacementId(adUnitId);

        //3. Load an Ad
        ad.load(loadListener);
    }

    private static class RewardedLoadListener implements IRewardedAdLoadListener {
        RewardedAdController owner;
        IRewardedAdShowListener showListener;
        String placementId;

        public void setOwner(RewardedAdController owner) {
            this.owner = owner;
        }

        @Override
        public void onRewardedLoaded(RewardedAd rewardedAd) {
            // Drops callbacks that arrive before any owner is set.
            if (owner == null) return;
            if (owner.loaded) return;
            DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
            MediationRewardedAdHolder holder = new MediationRewardedAdHolder(rewardedAd);
            holder.setShowListener(showListener);
            holder.setStyle(Style.unitymediation_rewards_video);
            holder.setPlacementId(placementId);
            // handleAdLoaded runs before loaded is set, so the guard above stops only calls that
            // come after this one returns.
            owner.handleAdLoaded(holder);
            owner.loaded = true;
        }

        @Override
        public void onRewardedFailedLoad(RewardedAd rewardedAd, LoadError loadError, String message) {
            if (owner == null) return;
            DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode("") + loadError.getValue() + AdStringHelper.decode("") + message);
            owner.handleLoadFailure(message);
        }

        public void setShowListener(IRewardedAdShowListener listener) {
            showListener = listener;
        }

        public void setPlacementId(String adUnitId) {
            this.placementId = adUnitId;
        }
    }

}
