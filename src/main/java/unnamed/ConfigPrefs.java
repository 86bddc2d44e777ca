/*
 * Read-only view of the ConfigManager's SharedPreferences, plus two settings from the SdkConfig
 * singleton. The preferences are fetched on every call, so the manager's init must run first;
 * otherwise getPreferences is null.
 */
package unnamed;

public class ConfigPrefs {
    private final ConfigManager manager;

    public ConfigPrefs(ConfigManager manager) {
        this.manager = manager;
    }

    public int getInt(String key, int defaultValue) {
        return manager.getPreferences().getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return manager.getPreferences().getString(key, defaultValue);
    }

    public boolean isEnabled() {
        return SdkConfig.getInstance(manager.getContext()).isEnabled();
    }

    public String getOverrideValue() {
        return SdkConfig.getInstance(manager.getContext()).getOverrideValue();
    }
}
