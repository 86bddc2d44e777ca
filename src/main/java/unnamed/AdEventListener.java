package unnamed;

public interface AdEventListener {
    void onLoadComplete(Ad2 ad);

    void onAdError(Ad2 ad, AdError e);

    void onAdClicked(Ad2 ad);

    void onAdClosed(Ad2 ad);

    void onAdFail(AdError error);

    void onAdShowed(Ad2 ad);

    void onRewarded(Ad2 ad,  ValueHolder rewardItem);
}
