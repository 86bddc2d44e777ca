/*
 * A lazily created singleton that forwards every call to a ConfigDelegateImpl built from
 * AppContext's context. getInstance uses double-checked locking on a volatile field, so concurrent
 * first calls construct only one holder. AppContext must already hold a context when the first
 * call arrives.
 */
package unnamed;

import com.im.fission.ConstantStrings;

public class ConfigHolder {

    static{
        // Called for its side effect only; the decoded value is not used.
        ConstantStrings.decode("");
    }

    /**
     * Package-private, so code in this package can reach the delegate directly.
     */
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

    public String getValue(double points) {
        return delegate.getValue(points);
    }

    public void setConfig(String name, float rate, int count) {
        delegate.setConfig(name, rate, count);
    }

    public double getScaledValue(double points) {
        return delegate.getScaledValue(points);
    }

    public int getCount() {
        return delegate.getCount();
    }
}
