/*
 * Keeps two integers in the ConfigManager's preferences and caches each in a field. getRetryCount
 * returns a value in 1..100: the stored one if valid, otherwise a random draw that is persisted so
 * later runs see the same number. setRetryCount writes a new value, updates the cache and notifies
 * the manager's listener only when the value changed.
 */
package unnamed;

import java.util.Random;

public final class SamplingStore implements RetryState {
    private ConfigManager configManager;
    /**
     * -1 means not loaded yet; any cached value outside 1..100 forces a fresh read from
     * preferences.
     */
    private int cachedSampleRate = -1;
    private int cachedSetting = -1;

    public SamplingStore(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public final int getRetryCount() {
        // A cached 42 is returned directly; a cached -1 or 150 falls through to the reload.
        if (this.cachedSampleRate <= 100 && this.cachedSampleRate > 0) {
            return this.cachedSampleRate;
        } else {
            this.cachedSampleRate = this.configManager.getPreferences().getInt(Strings.decode(""), -1);
            if (this.cachedSampleRate <= 100 && this.cachedSampleRate > 0) {
                return this.cachedSampleRate;
            } else {
                // No valid stored value: pick a random value in 1..100 and persist it.
                this.cachedSampleRate = (new Random()).nextInt(100) + 1;
                // commit writes synchronously, so the drawn value is stored before it is returned.
                this.configManager.getPreferences().edit().putInt(Strings.decode(""), this.cachedSampleRate).commit();
                return this.cachedSampleRate;
            }
        }
    }

    @Override
    public final void setRetryCount(int sampleRate) {
        // The old value is read before the write, so the check below compares against what was
        // cached or stored, not against the new value.
        int originValue = this.getMaxRetries();
        this.configManager.getPreferences().edit().putInt(Strings.decode(""), sampleRate).apply();
        this.cachedSetting = sampleRate;
        ChangeListener listener = this.configManager.getListener();
        // Setting the same value again still writes it, but onChanged is not called.
        if (originValue != sampleRate && listener != null) {
            listener.onChanged();
        }

    }

    @Override
    public final int getMaxRetries() {
        if (this.cachedSetting > 0) {
            return this.cachedSetting;
        } else {
            // Only a positive result is returned from the cache on later calls; zero or a negative
            // value makes the next call read preferences again.
            this.cachedSetting = this.configManager.getPreferences().getInt(Strings.decode(""), this.cachedSetting);
            return this.configManager.getPreferences().getInt(Strings.decode(""), -1);
        }
    }
}
