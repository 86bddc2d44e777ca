/*
 * Contract for turning a points value into a scaled number and a display string, using a stored
 * name, rate and count.
 */
package unnamed;

public interface ConfigDelegate {
    String getName();

    String getValue(double points);

    void setConfig(String name, float rate, int count);

    double getScaledValue(double points);

    int getCount();
}
