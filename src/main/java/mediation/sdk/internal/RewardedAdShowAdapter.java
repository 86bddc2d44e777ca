package mediation.sdk.internal;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import ads.mediation.telemetry.proto.AdMetadataProto.AdUnitFormat;
import app.permission.proto.AdNetworkTypes;
import unnamed.AdEventLogger;
import unnamed.Identifiable;

/**
 * Receives the show callbacks of the loaded rewarded ad's adapter and hands them to the app's
 * listener on the UI thread. Closing or failing to show ends SHOWING: the ad unit is UNLOADED again.
 */
public class RewardedAdShowAdapter implements IMediationRewardedShowListener {
    private final RewardedAd rewardedAd;
    private final IRewardedAdShowListener listener;
    private final AdEventLogger eventLogger;
    private final String adapterName;
    private final String adapterVersion;
    private final String adUnitId;
    private final String sessionId;
    private final ImpressionData.Builder impressionData;
    private final Identifiable adUnit;
    private final String requestId;
    private final AdNetworkTypes.UsageType usageType;

    public RewardedAdShowAdapter(RewardedAd rewardedAd, IRewardedAdShowListener listener, EventReporter eventReporter,
                                 AdEventLogger eventLogger, String adapterName, String adapterVersion, String adUnitId,
                                 String sessionId, ImpressionData.Builder impressionData, Identifiable adUnit,
                                 boolean isTestAd, String requestId, AdNetworkTypes.UsageType usageType) {
        this.rewardedAd = rewardedAd;
        this.listener = listener;
        this.eventLogger = eventLogger;
        this.adapterName = adapterName;
        this.adapterVersion = adapterVersion;
        this.adUnitId = adUnitId;
        this.sessionId = sessionId;
        this.impressionData = impressionData;
        this.adUnit = adUnit;
        this.requestId = requestId;
        this.usageType = usageType;
    }

    @Override
    public void onShown() {
        rewardedAd.activity.runOnUiThread(() -> listener.onRewardedShowed(rewardedAd));
    }

    @Override
    public void onImpression() {
        final ImpressionData data = impressionData.build();
        rewardedAd.activity.runOnUiThread(() -> ImpressionEventPublisher.publish(adUnitId, data));
    }

    @Override
    public void onClicked() {
        rewardedAd.activity.runOnUiThread(() -> listener.onRewardedClicked(rewardedAd));
    }

    @Override
    public void onClosed() {
        rewardedAd.adState.set(AdState.UNLOADED);
        rewardedAd.activity.runOnUiThread(() -> listener.onRewardedClosed(rewardedAd));
    }

    @Override
    public void onUserRewarded(final IMediationReward reward) {
        eventLogger.logInfo(sessionId, adUnitId, requestId, reward.getType(), reward.getAmount());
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
        rewardedAd.activity.runOnUiThread(() -> listener.onUserRewarded(rewardedAd, appReward));
    }

    @Override
    public void onFailed(final ShowError error, final String message) {
        eventLogger.logEvent(sessionId, AdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId, adUnit.getKey(),
                adapterName, adapterVersion, usageType, error);
        rewardedAd.adState.set(AdState.UNLOADED);
        rewardedAd.activity.runOnUiThread(() -> listener.onRewardedFailedShow(rewardedAd, error, message));
    }
}
