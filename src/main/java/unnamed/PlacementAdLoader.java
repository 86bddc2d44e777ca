package unnamed;

public abstract class PlacementAdLoader extends AdPresenter3 {
    String placementId;

    @Override
    public AdPresenter3 setAdConfig(AdSlotConfig adConfig) {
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

    void handleLoaded(AdWrapper2 wrapper) {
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
