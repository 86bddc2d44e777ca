package unnamed;

public class PrefsStore2 {
    private final ConfigManager manager;

    public PrefsStore2(ConfigManager manager) {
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

    public String getUserId() {
        return SdkConfig.getInstance(manager.getContext()).getOverrideValue();
    }
}
