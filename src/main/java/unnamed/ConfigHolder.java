package unnamed;

import com.im.fission.ConstantStrings;

public class ConfigHolder {

    static{
        // Called for its side effect only; the decoded value is not used.
        ConstantStrings.decode("");
    }

    ConfigDelegate delegate;

    private static volatile ConfigHolder instance;

    private ConfigHolder() {
        delegate = new ConfigDelegateImpl(AppContext.getInstance().getContext());
    }

    public static ConfigHolder getInstance() {
        if (instance == null) {
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    instance = new ConfigHolder();
                }
            }
        }
        return instance;
    }

    public String getName() {
        return delegate.getName();
    }

    public String getValue(double appVersion) {
        return delegate.getValue(appVersion);
    }

    public void setConfig(String name, float maxHitCount, int cacheSize) {
        delegate.setConfig(name, maxHitCount, cacheSize);
    }

    public double getScaledValue(double scale) {
        return delegate.getScaledValue(scale);
    }

    public int getCount() {
        return delegate.getCount();
    }
}
