package unnamed;

public interface SettingsStore3 {
    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    boolean isEnabled();

    String getOverrideValue();
}
