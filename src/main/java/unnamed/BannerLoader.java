/*
 * Banner loader whose createAdInstance only runs the empty loadAd hook. The other methods forward
 * banner events to PlacementAdLoader, and both close callbacks end in destroy.
 */
package unnamed;

public abstract class BannerLoader extends PlacementAdLoader {
    @Override
    protected void createAdInstance() {
        loadAd();
    }

    protected void loadAd() {
    }

    void onAdLoaded(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void onAdShown() {
        show();
    }

    void onAdClicked() {
        handleClicked();
    }

    void handleClose() {
        destroy();
    }

    void onAdClosed() {
        destroy();
    }

    void onShowFailed(String message) {
        notifyError(message);
    }
}
