package mediation.sdk.internal;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import ads.mediation.telemetry.proto.AdMetadataProto.AdUnitFormat;
import app.permission.proto.AdNetworkTypes;
import unnamed.AdEventLogger;
import unnamed.Identifiable;

/**
 * Receives the show callbacks of the loaded interstitial ad's adapter and hands them to the app's
 * listener on the UI thread. Closing or failing to show ends SHOWING: the ad unit is UNLOADED again.
 */
public class InterstitialAdShowAdapter implements IMediationInterstitialShowListener {
    private final InterstitialAd interstitialAd;
    private final IInterstitialAdShowListener listener;
    private final AdEventLogger eventLogger;
    private final String adapterName;
    private final String adapterVersion;
    private final String adUnitId;
    private final String sessionId;
    private final ImpressionData.Builder impressionData;
    private final Identifiable adUnit;
    private final String requestId;
    private final AdNetworkTypes.UsageType usageType;

    public InterstitialAdShowAdapter(InterstitialAd interstitialAd, IInterstitialAdShowListener listener, EventReporter eventReporter,
                                 AdEventLogger eventLogger, String adapterName, String adapterVersion, String adUnitId,
                                 String sessionId, ImpressionData.Builder impressionData, Identifiable adUnit,
                                 boolean isTestAd, String requestId, AdNetworkTypes.UsageType usageType) {
        this.interstitialAd = interstitialAd;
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
        interstitialAd.activity.runOnUiThread(() -> listener.onInterstitialShowed(interstitialAd));
    }

    @Override
    public void onImpression() {
        final ImpressionData data = impressionData.build();
        interstitialAd.activity.runOnUiThread(() -> ImpressionEventPublisher.publish(adUnitId, data));
    }

    @Override
    public void onClicked() {
        interstitialAd.activity.runOnUiThread(() -> listener.onInterstitialClicked(interstitialAd));
    }

    @Override
    public void onClosed() {
        interstitialAd.adState.set(AdState.UNLOADED);
        interstitialAd.activity.runOnUiThread(() -> listener.onInterstitialClosed(interstitialAd));
    }

    @Override
    public void onFailed(final ShowError error, final String message) {
        eventLogger.logEvent(sessionId, AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnit.getKey(),
                adapterName, adapterVersion, usageType, error);
        interstitialAd.adState.set(AdState.UNLOADED);
        interstitialAd.activity.runOnUiThread(() -> listener.onInterstitialFailedShow(interstitialAd, error, message));
    }
}
