/*
 * Callback contract an interstitial ad client implements to receive its load, display and
 * user-interaction events; both failure callbacks receive the SDK's logger error type.
 */
package unnamed;

public interface IronSourceInterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdShowFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

    void onInterstitialAdClicked();
}
