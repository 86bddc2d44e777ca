/*
 * Singleton that reads the rewarded balance from the app's local data on each call.
 */
package unnamed;

public class Wallet {
    private static final Wallet instance = new Wallet();

    public static Wallet getInstance() {
        return instance;
    }

    public double getBalance() {
        return AppContext.getInstance().getLocalData().getRewardedBalance();
    }
}
