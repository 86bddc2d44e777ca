/*
 * Receives show events from a rewarded network adapter and passes them on to the app's
 * IRewardedAdShowListener on the UI thread, with the RewardedAd being shown. Closed and failed go
 * through the base class to reset the ad's state and log failures. A reward is logged with the
 * request id before the app is told, which is why this variant keeps the request id.
 */
package mediation.sdk.internal;

import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import ads.mediation.telemetry.proto.AdMetadataProto.AdUnitFormat;
import app.permission.proto.AdNetworkTypes;
import unnamed.AdEventLogger;
import unnamed.Identifiable;

public class RewardedAdShowAdapter extends AdShowAdapter implements IMediationRewardedShowListener {
    private final RewardedAd rewardedAd;
    private final IRewardedAdShowListener listener;
    private final String requestId;

    public RewardedAdShowAdapter(RewardedAd rewardedAd, IRewardedAdShowListener listener, EventReporter eventReporter,
                                 AdEventLogger eventLogger, String adapterName, String adapterVersion, String adUnitId,
                                 String sessionId, ImpressionData.Builder impressionData, Identifiable adUnit,
                                 boolean isTestAd, String requestId, AdNetworkTypes.UsageType usageType) {
        super(rewardedAd.activity, rewardedAd.adState, AdUnitFormat.AD_UNIT_FORMAT_REWARDED, eventLogger,
                adapterName, adapterVersion, adUnitId, sessionId, impressionData, adUnit, usageType);
        this.rewardedAd = rewardedAd;
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public void onShown() {
        runOnUiThread(() -> listener.onRewardedShowed(rewardedAd));
    }

    @Override
    public void onClicked() {
        runOnUiThread(() -> listener.onRewardedClicked(rewardedAd));
    }

    @Override
    public void onClosed() {
        close(() -> listener.onRewardedClosed(rewardedAd));
    }

    @Override
    public void onUserRewarded(final IMediationReward reward) {
        // Logged on the calling thread before the post, so the reward is recorded before the app
        // callback runs.
        eventLogger.logUserRewarded(sessionId, adUnitId, requestId, reward.getType(), reward.getAmount());
        // Wraps the network reward in the app-facing IReward; its getters read the network reward
        // on each call instead of copying its values.
        final IReward appReward = new IReward() {
            @Override
            public String getType() {
                return reward.getType();
            }

            @Override
            public String getAmount() {
                return reward.getAmount();
            }
        };
        runOnUiThread(() -> listener.onUserRewarded(rewardedAd, appReward));
    }

    @Override
    public void onFailed(final ShowError error, final String message) {
        fail(error, () -> listener.onRewardedFailedShow(rewardedAd, error, message));
    }
}
