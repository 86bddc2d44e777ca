/*
 * Copies fields from an AdPlacementConfig into small holders: label becomes the locator's instance
 * string, and pollInterval feeds both the max count and the refresh expired time.
 */
package unnamed;

public class PlacementRefreshConfig {

    public static class Locator {
        public final String instance;

        Locator(String instance) {
            this.instance = instance;
        }
    }

    public static class RefreshConfig {
        private final int expiredTime;

        RefreshConfig(int expiredTime) {
            this.expiredTime = expiredTime;
        }

        public int getExpiredTime() {
            return expiredTime;
        }
    }

    private final int maxCount;
    public final Locator locator;
    public final RefreshConfig refreshConfig;

    public PlacementRefreshConfig(AdPlacementConfig config) {
        // maxCount and expiredTime share one source, so changing pollInterval changes both.
        this.maxCount = config.pollInterval;
        this.locator = new Locator(config.label);
        this.refreshConfig = new RefreshConfig(config.pollInterval);
    }

    public int getMaxCount() {
        return maxCount;
    }
}
