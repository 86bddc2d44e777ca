/*
 * Loader base that copies the slot's ad unit id from adConfig into unitId before calling the empty
 * loadAd hook, so adConfig must be set first. The remaining methods forward ad events to the
 * AdInitializer handlers.
 */
package unnamed;

public abstract class BaseAdLoader extends AdInitializer {
    String unitId;

    @Override
    protected void createAdInstance() {
        unitId = adConfig.getAdUnitId();
        loadAd();
    }

    protected void loadAd() {
    }

    void onAdReady(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void onFailed(String message) {
        handleLoadFailure(message);
    }

    void onShown() {
        show();
    }

    void onClicked() {
        handleClicked();
    }

    void onClosed() {
        destroy();
    }

    void onVideoError(String message) {
        notifyError(message);
    }
}
