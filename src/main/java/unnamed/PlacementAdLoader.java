package unnamed;

public abstract class PlacementAdLoader extends NetworkAdLoader {
    String placementId;

    @Override
    public NetworkAdLoader setAdConfig(AdConfig2 adConfig) {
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
        handleError(wrapper);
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
        handleShowFailure();
    }

    void notifyClicked() {
        handleShowFailure();
    }

    void notifyDismissed() {
        destroy();
    }
}
