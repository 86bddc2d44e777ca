/*
 * Gives process-wide access to integer, string, flag and override settings by delegating every
 * read to a ConfigPrefs built from the Tracker's ConfigManager. getInstance creates the single
 * instance on its first call under the class lock, and the store is created on the first read.
 */
package unnamed;

import com.im.fission.FissionStringHelper;

public final class ConfigProvider implements ConfigSource {
    private ConfigPrefs store;
    private ConfigManager context;

    public ConfigProvider(ConfigManager context) {
        this.context = context;
    }

    private static ConfigProvider instance;

    public static synchronized ConfigProvider getInstance() {
        if (instance == null) {
            instance = new ConfigProvider(Tracker.getInstance().getConfigManager());
        }
        return instance;
    }

    /**
     * Returns 0 when the key has no stored value.
     */
    public final int getLaunchThreshold() {
        return getInt(FissionStringHelper.decode(""), 0);
    }

    /**
     * The store is built on first use rather than in the constructor, so ConfigPrefs gets the
     * ConfigManager only when a value is actually read.
     */
    private final ConfigPrefs getStore() {
        if (this.store == null) {
            this.store = new ConfigPrefs(this.context);
        }

        return this.store;
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    @Override
    public final boolean isEnabled() {
        return getStore().isEnabled();
    }

    @Override
    public final String getOverrideValue() {
        return getStore().getOverrideValue();
    }

}
