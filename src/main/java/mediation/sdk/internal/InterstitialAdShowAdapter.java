/*
 * Receives show events from an interstitial network adapter and passes them on to the app's
 * IInterstitialAdShowListener on the UI thread, always with the InterstitialAd being shown. Shown
 * and clicked are passed straight through. Closed and failed go through the base class, so the
 * ad's state is reset to UNLOADED first and failures are logged. Impressions are handled by the
 * inherited onImpression.
 */
package mediation.sdk.internal;

import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import ads.mediation.telemetry.proto.AdMetadataProto.AdUnitFormat;
import app.permission.proto.AdNetworkTypes;
import unnamed.AdEventLogger;
import unnamed.Identifiable;

public class InterstitialAdShowAdapter extends AdShowAdapter implements IMediationInterstitialShowListener {
    private final InterstitialAd interstitialAd;
    private final IInterstitialAdShowListener listener;

    public InterstitialAdShowAdapter(InterstitialAd interstitialAd, IInterstitialAdShowListener listener, EventReporter eventReporter,
                                 AdEventLogger eventLogger, String adapterName, String adapterVersion, String adUnitId,
                                 String sessionId, ImpressionData.Builder impressionData, Identifiable adUnit,
                                 boolean isTestAd, String requestId, AdNetworkTypes.UsageType usageType) {
        // The base class takes the Activity and the state reference straight from the ad, so state
        // changes made through this adapter are visible on that ad.
        super(interstitialAd.activity, interstitialAd.adState, AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, eventLogger,
                adapterName, adapterVersion, adUnitId, sessionId, impressionData, adUnit, usageType);
        this.interstitialAd = interstitialAd;
        this.listener = listener;
    }

    @Override
    public void onShown() {
        runOnUiThread(() -> listener.onInterstitialShowed(interstitialAd));
    }

    @Override
    public void onClicked() {
        runOnUiThread(() -> listener.onInterstitialClicked(interstitialAd));
    }

    @Override
    public void onClosed() {
        close(() -> listener.onInterstitialClosed(interstitialAd));
    }

    @Override
    public void onFailed(final ShowError error, final String message) {
        // error and message are final so the lambda can capture them for the deferred callback.
        fail(error, () -> listener.onInterstitialFailedShow(interstitialAd, error, message));
    }
}
