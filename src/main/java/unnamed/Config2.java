package unnamed;

/**
 * A placement's refresh settings from its config: the reload period (seconds) its PeriodicReporter
 * counts to, the banner refresh time, and the placement it belongs to.
 */
public class Config2 {

    /** The placement these settings belong to. */
    public static class Locator {
        public final String instance;

        Locator(String instance) {
            this.instance = instance;
        }
    }

    /** How long (seconds) a banner stays before it is refreshed; 0 = never. */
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

    public Config2(StyleConfig2 config) {
        this.maxCount = config.pollInterval;
        this.locator = new Locator(config.label);
        this.refreshConfig = new RefreshConfig(config.pollInterval);
    }

    public int getMaxCount() {
        return maxCount;
    }
}
