/*
 * Process-wide singleton holding the minimum withdraw balance. Its value is 150, and nothing in
 * this class changes it.
 */
package unnamed;

public class FissionSettings {
    private static final FissionSettings instance = new FissionSettings();

    private double minimumWithdrawBalance = 150D;

    public static FissionSettings getInstance() {
        return instance;
    }

    public double getMinimumWithdrawBalance() {
        return minimumWithdrawBalance;
    }
}
