/*
 * NetworkAdLoader for networks addressed by an ad unit id, which setAdConfig copies into
 * placementId. The package-private helpers route network callbacks to the base class: loads and
 * errors go to handleAdLoaded and handleLoadFailure, impressions to show, clicks to handleClicked,
 * and dismissal to destroy.
 */
package unnamed;

public abstract class PlacementAdLoader extends NetworkAdLoader {
    String placementId;

    @Override
    public NetworkAdLoader setAdConfig(AdSlotConfig adConfig) {
        super.setAdConfig(adConfig);
        placementId = adConfig.getAdUnitId();
        return this;
    }

    @Override
    protected boolean isValid() {
        return true;
    }

    @Override
    protected void ensureInitialized() {
    }

    void handleLoaded(BaseAdWrapper wrapper) {
        handleAdLoaded(wrapper);
    }

    void handleError(String message) {
        handleLoadFailure(message);
    }

    void onLoadFailed(String message) {
        handleLoadFailure(message);
    }

    void handleImpression() {
        show();
    }

    void handleClick() {
        handleClicked();
    }

    void notifyClicked() {
        handleClicked();
    }

    void notifyDismissed() {
        destroy();
    }
}
