package unnamed;

/**
 * Settings of the fission feature: the balance a player needs before cashing out.
 */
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
