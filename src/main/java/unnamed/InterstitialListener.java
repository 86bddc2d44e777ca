package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
   void onInterstitialAdReady(String instanceId);

   void onInterstitialAdLoadFailed(String instanceId, IronSourceError error);

   void onInterstitialAdOpened(String instanceId);

   void onInterstitialAdClosed(String instanceId);

   void onInterstitialAdShowFailed(String instanceId, IronSourceError error);

   void onInterstitialAdClicked(String instanceId);
}
