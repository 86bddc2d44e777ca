package unnamed;

/**
 * Read access to settings, with the same methods that ConfigPrefs offers.
 */
public interface ConfigSource {
    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    boolean isEnabled();

    String getOverrideValue();
}
