/*
 * Keeps the one ad loaded for a reward: onLoaded replaces it, and a close or dismiss clears it.
 */
package unnamed;

public class RewardHandler {
    private Ad loaded;

    public boolean isReady() {
        return loaded != null;
    }

    public void reset() {
        loaded = null;
    }

    public void onLoaded(Ad ad) {
        loaded = ad;
    }

    public void onClick(Ad ad) {
        // a click leaves the reward as it is
    }

    public void onClose(Ad ad) {
        // A null ad clears the loaded one, while a close for some other ad leaves it in place.
        if (ad == null || ad == loaded) {
            loaded = null;
        }
    }

    public void onDismiss(Ad ad) {
        onClose(ad);
    }
}
