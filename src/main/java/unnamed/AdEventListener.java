/*
 * Receives ad lifecycle events: load, error, click, close, show, reward, and a failure with no ad.
 */
package unnamed;

public interface AdEventListener {
    void onLoadComplete(Ad ad);

    void onAdError(Ad ad, AdError e);

    void onAdClicked(Ad ad);

    void onAdClosed(Ad ad);

    void onAdFail(AdError error);

    void onAdShowed(Ad ad);

    void onRewarded(Ad ad,  RewardItem rewardItem);
}
