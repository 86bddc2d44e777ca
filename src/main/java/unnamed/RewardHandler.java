package unnamed;

public class RewardHandler {
    private Ad2 loaded;

    public boolean isReady() {
        return loaded != null;
    }

    public void reset() {
        loaded = null;
    }

    public void onLoaded(Ad2 ad) {
        loaded = ad;
    }

    public void onClick(Ad2 ad) {
        // a click leaves the reward as it is
    }

    public void onClose(Ad2 ad) {
        if (ad == null || ad == loaded) {
            loaded = null;
        }
    }

    public void onDismiss(Ad2 ad) {
        onClose(ad);
    }
}
