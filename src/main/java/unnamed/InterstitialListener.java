package unnamed;

public interface InterstitialListener {
   void onInterstitialInitSuccess();

   void onAdReady();

   void onAdLoadFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

   void onAdOpened();

   void onAdShowSucceeded();

   void onAdShowFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

   void onInterstitialAdClicked();

   void onAdClosed();

   void onInitFailed(com.ironsource.mediationsdk.logger.pkQ148Gy error);

   void onAdEnded();
}
