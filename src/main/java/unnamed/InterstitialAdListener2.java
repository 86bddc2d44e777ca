package unnamed;

public interface InterstitialAdListener2 {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdShowFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

    void onInterstitialAdClicked();
}
