package unnamed;

/** The reward money unit: its name, the rate from reward points to money and the decimals shown. */
public interface ConfigDelegate {
    String getName();

    String getValue(double points);

    void setConfig(String name, float rate, int count);

    double getScaledValue(double points);

    int getCount();
}
